/*
 * Copies the sticker assets of one category from the app's bundled assets into the app's private
 * data folder, then finishes the current Activity and opens ChooserPhotoActivity for that
 * category. setCategoryItem must be called before moveStickerToSdcard, which starts a five-second
 * timer and one io-thread copy job per sticker. The timer and each finished job report back on the
 * main thread into shared flags and a counter. decideToGoNext moves on only once the timer has
 * fired and every job has reported.
 */
package oreo.player.photo.org.editor.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import oreo.player.photo.org.editor.app.utils.LogUtils;
import oreo.player.photo.org.editor.data.model.entity.CategoryItemEntity;
import oreo.player.photo.org.editor.data.model.entity.StickerItemEntity;
import oreo.player.photo.org.editor.view.activity.ChooserPhotoActivity;

public class LoadStickerPresenter extends BasePresenter<LoadStickerPresenter.View> {
    private final String Tag = LoadStickerPresenter.class.getSimpleName();
    /**
     * Taken from the category in setCategoryItem and replaced by an empty list when the category
     * has none, so the size checks below never see null.
     */
    private ArrayList<StickerItemEntity> listStickers;
    private CategoryItemEntity itemEntity;
    private String filePath;

    public LoadStickerPresenter(Context context) {
        super(context);
    }

    public interface View extends BasePresenter.View {

    }

    public void setCurrentFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setCategoryItem(CategoryItemEntity itemEntity) {
        this.itemEntity = itemEntity;
        listStickers = this.itemEntity.getListStickers();
        if (listStickers == null) {
            listStickers = new ArrayList<>();
        }
        // Overwrites any path given earlier through setCurrentFilePath.
        filePath = itemEntity.getFolderName();
    }

    /**
     * The timer sets a floor on how long this screen stays. If three stickers copy in one second,
     * the screen still waits for the timer at five seconds. If copying takes eight seconds, the
     * move happens when the last job reports.
     */
    public void moveStickerToSdcard() {
        addDisposableObserver(Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    reachLimitTime();
                }));
        // With an empty list no copy job runs, so the copying counts as finished at once.
        int size = listStickers.size();
        if (size == 0) {
            finishMoveFile();
        }
        for (int i = 0; i < size; i++) {
            moveStickerToSdcard(listStickers.get(i));
        }

    }

    /**
     * Copies one sticker path on an io thread and reports to finishMoveFile on the main thread.
     * The callable returns an empty string because RxJava 2 rejects a null value from
     * fromCallable.
     */
    private void moveStickerToSdcard(final StickerItemEntity itemEntity) {
        LogUtils.logE(Tag, "filePath: " + itemEntity.getFilePath());
        addDisposableObserver(
                Observable.fromCallable(new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        copyFileOrDir(itemEntity.getFilePath());
                        return "";

                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> finishMoveFile(), throwable -> {

                        })
        );
    }

    /**
     * Counts copy jobs that have reported; compared against listStickers.size() in finishMoveFile.
     */
    private int numberJobFinished = 0;
    private boolean finishedMoveFile = false;

    private boolean reachLimitTime = false;

    private void reachLimitTime() {
        reachLimitTime = true;
        decideToGoNext();
    }

    /**
     * With three stickers, the third call raises the counter to 3, and 3 >= 3 sets the flag. With
     * an empty list, the single direct call gives 1 >= 0.
     */
    private void finishMoveFile() {
        numberJobFinished++;
        if (numberJobFinished >= listStickers.size()) {
            finishedMoveFile = true;
            decideToGoNext();
        }
    }

    /**
     * Called from both the timer and the last copy job, so whichever of the two arrives second
     * triggers the move. With a context that is not an Activity, it never moves on.
     */
    private void decideToGoNext() {
        if (finishedMoveFile
                && reachLimitTime
                && context instanceof Activity) {
            ((Activity) context).finish();
            ChooserPhotoActivity.startActivity((Activity) context, itemEntity);
        }

    }

    /**
     * AssetManager.list returns an empty array for a plain file, so that case is copied as a file.
     * A non-empty listing is treated as a folder, which is mirrored under getFolderSticker and
     * walked recursively. For path stickers/a listing 1.png and 2.png, it creates
     * <root>/stickers/a, then copies stickers/a/1.png and stickers/a/2.png. An IOException is
     * logged and ends only the walk of that path.
     */
    private void copyFileOrDir(String path) {
        AssetManager assetManager = context.getAssets();
        String assets[] = null;
        try {
            assets = assetManager.list(path);
            if (assets.length == 0) {
                copyFile(path);
            } else {
                String fullPath = getFolderSticker(context) + "/" + path;
                File dir = new File(fullPath);
                if (!dir.exists())
                    dir.mkdirs();
                for (int i = 0; i < assets.length; ++i) {
                    copyFileOrDir(path + "/" + assets[i]);
                }
            }
        } catch (IOException ex) {
            Log.e("tag", "I/O Exception", ex);
        }
    }

    /**
     * Writes the asset to the same relative path under getFolderSticker and skips it when the
     * target already exists, so a rerun does not copy again. Parent folders are created first,
     * then the data is streamed in 1024-byte blocks.
     */
    private void copyFile(String filename) {
        AssetManager assetManager = context.getAssets();
        LogUtils.logE(Tag, "fileName: " + filename);
        InputStream in = null;
        OutputStream out = null;
        String newFileName = null;
        try {
            newFileName = getFolderSticker(context) + "/" + filename;
            File file = new File(newFileName);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                in = assetManager.open(filename);
                out = new FileOutputStream(newFileName);

                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // On success the streams are closed and set to null here, so the finally block
                // only closes streams left open by an exception.
                in.close();
                in = null;
                out.flush();
                out.close();
                out = null;
            }

        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Log.e("tag", "I/O Exception", e);
            }
        }

    }

    /**
     * Root folder for copied stickers: /data/data/ followed by the package name.
     */
    public static String getFolderSticker(Context context) {
        return "/data/data/" + context.getPackageName();
    }

    /**
     * Logs how many entries the folder holds and returns a new empty list regardless of them.
     */
    private ArrayList<String> getListStickerFromFolder(String folderName) {
        String path = getFolderSticker(context) + "/" + folderName;
        File directory = new File(path);
        LogUtils.logD("Files", "Size: " + directory.listFiles().length);
        return new ArrayList<>();
    }
}
