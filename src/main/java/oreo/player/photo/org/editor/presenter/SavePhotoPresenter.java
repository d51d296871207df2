/*
 * Shares an image file through Android send intents and saves an image into the public Pictures
 * folder. Two share methods pin the intent to one app package and the third leaves the target
 * open. All three build a file URI of type image/jpeg and cast the context to Activity, so they
 * need an Activity context. saveImage copies the file under a timestamped name into a Photo
 * subfolder, asks the media scanner to index the copy, and reports the outcome with a toast.
 */
package oreo.player.photo.org.editor.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ShareCompat;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import oreo.player.photo.org.editor.app.utils.LogUtils;

public class SavePhotoPresenter extends BasePresenter<SavePhotoPresenter.View> {
    private final String Tag = SavePhotoPresenter.class.getSimpleName();
    public SavePhotoPresenter(Context context) {
        super(context);
    }

    /**
     * setPackage limits the intent to a single app; when that app is not installed, startActivity
     * throws ActivityNotFoundException.
     */
    public void shareFacebook(String path) {
        Intent shareIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setStream(Uri.fromFile(new File(path)))
                .setType("image/jpeg")
                .getIntent()
                .setPackage("com.facebook.katana");

        context.startActivity(shareIntent);
    }

    public void shareInstagram(String path) {
        Intent shareIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setStream(Uri.fromFile(new File(path)))
                .setType("image/jpeg")
                .getIntent()
                .setPackage("com.instagram.android");

        context.startActivity(shareIntent);

    }

    /**
     * No package is set, so the system picks among the apps that accept an image/jpeg stream.
     */
    public void share(String path) {
         Intent shareIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setStream(Uri.fromFile(new File(path)))
                .setType("image/jpeg")
                .getIntent();
        context.startActivity(shareIntent);
    }

    public void saveImage(String path){
        moveFileToSdCard(path);
    }

    private void moveFileToSdCard(String path) {
        File sdCard = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Photo");
        // The Photo folder is created on first use; later saves reuse it.
        if (!sdCard.exists()){
            sdCard.mkdirs();
        }
        // A name such as photo_<current millis>.jpg keeps saves made in different milliseconds
        // from overwriting each other.
        File photoFile=new File(sdCard,"photo_"+System.currentTimeMillis()+".jpg");
        // Any failure in the copy is caught here, so the scan and the success toast run only after
        // moveFile returns normally.
        try {
            moveFile(new File(path),photoFile);
            String savedPath = photoFile.getAbsolutePath();
            LogUtils.logE(Tag, "savedPath: " +savedPath);
            galleryAddPic(savedPath);
            Toast.makeText(context, "The picture is saved in your gallery. Have fun ! Path: " + savedPath, Toast.LENGTH_LONG).show();

        }catch (Exception e){
            Toast.makeText(context, "Something went wrong !!!  ex: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            LogUtils.logE(Tag, "ex: " + e.getMessage());

        }
    }

    /**
     * Copies srcFile into dstFile through channels and overwrites dstFile. Errors while opening or
     * copying are shown in a toast and rethrown, so the caller does not report a saved picture.
     */
    private void moveFile(File srcFile,File dstFile) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(dstFile).getChannel();
            inChannel = new FileInputStream(srcFile).getChannel();
            // Transfers from position 0 for the full source size straight into the destination
            // channel.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
        }catch (Exception e){
            LogUtils.logE(Tag, "ex: " + e.getMessage());
            Toast.makeText(context, "Something went wrong !!!", Toast.LENGTH_SHORT).show();
            throw e;
        } finally {
            // Closing an already closed channel has no effect, so closing inChannel again after
            // the success path does no harm.
            if (inChannel != null){
                inChannel.close();
            }
            if (outChannel!=null){
                outChannel.close();
            }
        }
    }

    /**
     * Scanning runs asynchronously. Passing null MIME types lets the scanner infer the type from
     * the extension, and the callback only logs the scanned path and its content URI.
     */
    private void galleryAddPic(String filePath) {
        MediaScannerConnection.scanFile(context,
                new String[] {filePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        LogUtils.logD("ExternalStorage", "Scanned " + path + ":");
                        LogUtils.logD("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }


    public interface View extends BasePresenter.View {

    }
}
