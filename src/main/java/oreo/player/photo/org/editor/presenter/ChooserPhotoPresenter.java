/*
 * Looks up photo files on external storage for the chooser screen. getPhoto walks the storage tree
 * on an io thread through collectPhotos, sorts the result by date, and hands the list to the view
 * on the main thread. The subscription is kept by BasePresenter, so terminate cancels a walk that
 * is still running.
 */
package oreo.player.photo.org.editor.presenter;

import android.content.Context;
import android.os.Environment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import oreo.player.photo.org.editor.app.utils.LogUtils;

/**
 * Finds the photos on external storage for the chooser grid.
 */
public class ChooserPhotoPresenter extends BasePresenter<ChooserPhotoPresenter.View> {
    private final String Tag = ChooserPhotoPresenter.class.getSimpleName();

    public ChooserPhotoPresenter(Context context) {
        super(context);
    }

    public interface View extends BasePresenter.View {
        void returnListFiles(ArrayList<File> files);
    }

    /**
     * Lists the jpg, jpeg and png files under external storage off the main thread, newest first,
     * and hands them to the view on the main thread.
     */
    public void getPhoto() {
        addDisposableObserver(Observable.fromCallable(() -> {
            ArrayList<File> files = new ArrayList<>();
            // The walk fills one shared list in place instead of building a list per folder.
            collectPhotos(Environment.getExternalStorageDirectory(), files);
            // Newest first: a file changed at 200 and one changed at 100 give compare(100, 200) =
            // -1, so the first sorts ahead.
            Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            return files;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> getView().returnListFiles(files),
                        throwable -> LogUtils.logE(Tag, "getPhoto: " + throwable.getMessage())));
    }

    private void collectPhotos(File dir, ArrayList<File> files) {
        File[] children = dir.listFiles();
        // listFiles gives null for a folder that cannot be read, and that folder is skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Lower-casing lets names such as IMG.JPG or a.Png match the extension checks.
            String name = child.getName().toLowerCase(Locale.US);
            // The folder check comes first, so a folder named like a photo is searched, not added.
            if (child.isDirectory()) {
                collectPhotos(child, files);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                files.add(child);
            }
        }
    }
}
