/*
 * Tests the save screen. It shows the edited image named by the "data" extra, copies that image
 * into the public Pictures folder on save, and sends it through share intents. NATIVE graphics
 * mode gives Bitmap real pixel encoding and decoding, so the JPEG written by edited() decodes to 8
 * by 6 pixels in the image library's view. click idles the main looper after each tap, so toasts,
 * scans and started intents posted there are visible to the assertions.
 */
package oreo.player.photo.org.editor.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import oreo.player.photo.org.editor.MainLooper;
import oreo.player.photo.org.editor.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavePhotoActivityTest {
    /**
     * Writes a real 8 by 6 JPEG at the export path and name the chooser test passes to this
     * screen.
     */
    private File edited() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Photo/netviet_1.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The drawable in the layer of the view's hierarchy that holds the fetched image. */
    private static Drawable shownImage(SimpleDraweeView view) {
        // Throws ClassCastException if the hierarchy's current drawable is not a FadeDrawable. The
        // two getCurrent calls unwrap the layer's wrapper drawables.
        return ((FadeDrawable) view.getTopLevelDrawable().getCurrent()).getDrawable(2).getCurrent().getCurrent();
    }

    private SavePhotoActivity start(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavePhotoActivity.class).putExtra("data", path);
        // Does not idle the looper; each test idles when it needs to.
        return Robolectric.buildActivity(SavePhotoActivity.class, intent).setup().get();
    }

    private void click(SavePhotoActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveScreenShowsTheImageThenSaveCopiesItToPicturesAndScansIt() throws Exception {
        File image = edited();
        byte[] content = Files.readAllBytes(image.toPath());
        SavePhotoActivity activity = start(image.getAbsolutePath());
        SimpleDraweeView imageView = activity.findViewById(R.id.imageView);
        // The controller's description includes the file URI, which shows the view was pointed at
        // the image by its path.
        assertTrue(imageView.getController().toString().contains(Uri.fromFile(image).toString()));
        // Decoding happens on the library's threads, so the test waits up to five seconds for the
        // layer to hold a BitmapDrawable instead of a placeholder.
        MainLooper.idleUntil(() -> shownImage(imageView) instanceof BitmapDrawable);
        Drawable shown = shownImage(imageView);
        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(8, ((BitmapDrawable) shown).getBitmap().getWidth());
        assertEquals(6, ((BitmapDrawable) shown).getBitmap().getHeight());

        click(activity, R.id.btn_save);

        // Exactly one file is saved, under Pictures/Photo, named "photo_" plus digits. It is
        // byte-identical to the source, so saving copies the file rather than re-encoding it.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("photo_\\d+\\.jpg"));
        assertArrayEquals(content, Files.readAllBytes(saved[0].toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertEquals("The picture is saved in your gallery. Have fun ! Path: " + saved[0].getAbsolutePath(),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingImageShowsNothingAndItsSaveToastsTheError() {
        // The path names a file that does not exist, so no controller is attached to the image
        // view.
        SavePhotoActivity activity = start(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getAbsolutePath());
        assertNull(((SimpleDraweeView) activity.findViewById(R.id.imageView)).getController());

        click(activity, R.id.btn_save);
        // showedToast checks for any toast with exactly this text, not just the latest one.
        assertTrue(ShadowToast.showedToast("Something went wrong !!!"));
        // The failed copy reaches the caller: no success toast and nothing scanned.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong !!!  ex: "));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void shareButtonsSendTheImageAsJpeg() throws IOException {
        File image = edited();
        SavePhotoActivity activity = start(image.getAbsolutePath());
        // Parallel arrays. The generic share sets no package, and the other two target specific
        // app packages. Every intent carries the file URI as EXTRA_STREAM with type image/jpeg.
        int[] buttons = {R.id.btn_share, R.id.btn_instagram, R.id.btn_facebook};
        String[] packages = {null, "com.instagram.android", "com.facebook.katana"};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("image/jpeg", share.getType());
            assertEquals(Uri.fromFile(image), share.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(packages[i], share.getPackage());
        }
    }

    @Test
    public void backClosesTheScreen() throws IOException {
        SavePhotoActivity activity = start(edited().getAbsolutePath());
        // Back finishes the screen directly, without any dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
