/*
 * Tests the photo chooser: it lists image files from external storage in a three-column grid and
 * hands a tapped photo to the photo editor. Each test writes files into Robolectric's sandboxed
 * storage, then starts the activity with a category extra and idles the main looper. The @Before
 * hook makes RxJava's io scheduler a trampoline, so the storage scan completes synchronously
 * during start; @After restores the default schedulers. The tap tests read the editor intent
 * recorded by the shadow activity and inspect the SettingsList it carries, then feed a result back
 * and check that the save screen is launched. Their finally blocks remove the sticker files they
 * created.
 */
package oreo.player.photo.org.editor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ly.img.android.sdk.models.config.Divider;
import ly.img.android.sdk.models.config.StickerCategoryConfig;
import ly.img.android.sdk.models.config.interfaces.StickerListConfigInterface;
import ly.img.android.sdk.models.config.interfaces.ToolConfigInterface;
import ly.img.android.sdk.models.state.EditorLoadSettings;
import ly.img.android.sdk.models.state.EditorSaveSettings;
import ly.img.android.sdk.models.state.manager.SettingsList;
import ly.img.android.sdk.tools.AbstractEditorTool;
import ly.img.android.sdk.tools.BrushEditorTool;
import ly.img.android.sdk.tools.StickerEditorTool;
import ly.img.android.ui.activities.PhotoEditorActivity;
import ly.img.android.ui.activities.PhotoEditorBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import oreo.player.photo.org.editor.MainLooper;
import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.data.model.entity.CategoryItemEntity;
import oreo.player.photo.org.editor.data.model.entity.StickerItemEntity;
import oreo.player.photo.org.editor.presenter.LoadStickerPresenter;
import oreo.player.photo.org.editor.view.widget.MediaItemView;

@RunWith(RobolectricTestRunner.class)
public class ChooserPhotoActivityTest {
    /**
     * The first men's category, used by start() with no argument. The tap test expects its title
     * string on the first tool and its four sticker folders in the editor settings.
     */
    private final CategoryItemEntity beard = CategoryItemEntity.getListCategoriesForMen().get(0);

    @Before
    public void photosAreListedOnTheCallingThread() {
        // Without the trampoline, the scan would run on a background io thread and the grid could
        // still be empty when the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /**
     * The file body is just the name's bytes, so these are not decodable images; only extension,
     * location and modification time matter to the listing. Missing parent folders are created.
     * The boolean results of mkdirs and setLastModified are ignored.
     */
    private static File photo(File dir, String name, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    private ChooserPhotoActivity start() {
        return start(beard);
    }

    private ChooserPhotoActivity start(CategoryItemEntity category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooserPhotoActivity.class).putExtra("data", category);
        ChooserPhotoActivity activity = Robolectric.buildActivity(ChooserPhotoActivity.class, intent).setup().get();
        // Idling after setup lets main-thread work posted by the activity, such as handing scan
        // results to the adapter, finish before the caller reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void gridListsThePhotosOnStorage() throws Exception {
        // Four files are written: .jpg and .jpeg in the root, .PNG in a subfolder, and a .txt.
        // Three grid items means the scan descends into subfolders, accepts the upper-case
        // extension and leaves the text file out.
        File storage = Environment.getExternalStorageDirectory();
        photo(storage, "old.jpg", 1000000L);
        photo(new File(storage, "DCIM"), "new.PNG", 3000000L);
        photo(storage, "mid.jpeg", 2000000L);
        photo(storage, "notes.txt", 4000000L);

        RecyclerView grid = start().findViewById(R.id.recyclerView);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            MediaItemView thumbnail = (MediaItemView) grid.getChildAt(i);
            // Thumbnails are decoded by the image library on its own threads, so each cell is
            // polled for up to five seconds until its drawable appears.
            MainLooper.idleUntil(() -> thumbnail.getDrawable() != null);
            assertNotNull(thumbnail.getDrawable());
        }
    }

    @Test
    public void noPhotosGiveAnEmptyGrid() {
        // With nothing in the sandboxed storage, the scan yields no items but the adapter is still
        // set.
        RecyclerView grid = start().findViewById(R.id.recyclerView);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void tappedPhotoStartsTheEditorAndItsResultOpensTheSaveScreen() throws IOException {
        File storage = Environment.getExternalStorageDirectory();
        photo(storage, "old.jpg", 1000000L);
        // new.jpg has time 2,000,000 against 1,000,000 for old.jpg. The tapped first cell is later
        // expected to be this file, so the grid is ordered newest first.
        File newest = photo(storage, "new.jpg", 2000000L);
        // One PNG goes into a subfolder per sticker of the first men's category. The editor
        // settings are expected to hold one sticker list per folder, each with one sticker.
        File stickers = new File(LoadStickerPresenter.getFolderSticker(RuntimeEnvironment.getApplication()), "sticker");
        String[] names = {"beard", "hairstyle_men", "tattoo", "six_pack"};
        for (String name : names) {
            photo(new File(stickers, name), name + ".png", 1L);
        }
        try {
            ChooserPhotoActivity activity = start();
            RecyclerView grid = activity.findViewById(R.id.recyclerView);
            grid.getChildAt(0).performClick();
            // Advances the main looper's clock by 200 ms so tasks posted with up to that delay run
            // before the started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

            IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
            // onActivityResult must see this same request code for the result delivered below to
            // reach the save screen.
            assertEquals(129, editor.requestCode);
            assertEquals(PhotoEditorActivity.class.getName(), editor.intent.getComponent().getClassName());
            SettingsList settings = editor.intent.getParcelableExtra(PhotoEditorActivity.EXTRA_SETTINGS_LIST);

            List<ToolConfigInterface> tools = settings.getConfig().getTools();
            // Twelve tools in all: the category's sticker tool first, using its title string and
            // the sticker icon, a Divider at index 3 and the brush tool last.
            assertEquals(12, tools.size());
            assertTrue(tools.get(0) instanceof StickerEditorTool);
            assertEquals(R.string.beard, ((AbstractEditorTool) tools.get(0)).getNameRes());
            assertEquals(R.drawable.imgly_icon_tool_sticker, ((AbstractEditorTool) tools.get(0)).getIconRes());
            assertTrue(tools.get(3) instanceof Divider);
            assertTrue(tools.get(11) instanceof BrushEditorTool);

            List<StickerListConfigInterface> lists = settings.getConfig().getStickerLists();
            assertEquals(names.length, lists.size());
            for (int i = 0; i < names.length; i++) {
                assertEquals(1, ((StickerCategoryConfig) lists.get(i)).getStickers().size());
            }

            assertEquals(newest.getAbsolutePath(),
                    settings.getSettingsModel(EditorLoadSettings.class).getImageSourcePath());
            EditorSaveSettings save = settings.getSettingsModel(EditorSaveSettings.class);
            // Edits are exported into a "Photo" folder in the app's cache directory. The JPEG
            // quality is 100 and the source file is always kept.
            assertEquals(new File(activity.getCacheDir(), "Photo").getAbsolutePath(), save.getExportDir());
            assertEquals("netviet_", save.getExportPrefix());
            assertEquals(100, save.getJpegQuality());
            assertEquals(EditorSaveSettings.SavePolicy.KEEP_SOURCE_AND_CREATE_ALWAYS_OUTPUT, save.getSavePolicy());
            assertNotNull(save.getExifMode());

            // Built from the export dir and prefix in the way the editor names its output. The
            // exact name only has to round-trip to the save screen.
            String result = save.getExportDir() + "/netviet_1.jpg";
            // receiveResult routes the result to onActivityResult with the request code of
            // editor.intent. The result path is expected to be forwarded unchanged as the save
            // screen's "data" extra.
            shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PhotoEditorActivity.RESULT_IMAGE_PATH, result)
                    .putExtra(PhotoEditorActivity.SOURCE_IMAGE_PATH, newest.getAbsolutePath()));
            Intent saveScreen = shadowOf(activity).getNextStartedActivity();
            assertEquals(SavePhotoActivity.class.getName(), saveScreen.getComponent().getClassName());
            assertEquals(result, saveScreen.getStringExtra("data"));
        } finally {
            // Each PNG is deleted before its folder, and the folders before their parents, because
            // File.delete fails on a directory that is not empty.
            for (String name : names) {
                new File(stickers, name + "/" + name + ".png").delete();
                new File(stickers, name).delete();
            }
            stickers.delete();
            stickers.getParentFile().delete();
        }
    }

    @Test
    public void stickerPathThatIsAFileGivesNoListAndTheEditorStillStarts() throws IOException {
        photo(Environment.getExternalStorageDirectory(), "new.jpg", 1L);
        File stickers = new File(LoadStickerPresenter.getFolderSticker(RuntimeEnvironment.getApplication()), "sticker");
        // The file also exists on disk, so the null list in the settings is not caused by a
        // missing file.
        File crown = photo(new File(stickers, "crown"), "crown.png", 1L);
        ArrayList<StickerItemEntity> list = new ArrayList<>();
        list.add(new StickerItemEntity("sticker/crown/crown.png"));
        try {
            // The category carries the folder "sticker/crown" and one sticker given by its full
            // file path.
            ChooserPhotoActivity activity = start(new CategoryItemEntity(0, "Crown", "", 0, "sticker/crown", 0, 0, list));
            ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

            IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
            SettingsList settings = editor.intent.getParcelableExtra(PhotoEditorActivity.EXTRA_SETTINGS_LIST);
            // The editor is still started, and the category's sticker list slot holds null instead
            // of a list.
            assertNull(settings.getConfig().getStickerLists().get(0));
        } finally {
            crown.delete();
            crown.getParentFile().delete();
            stickers.delete();
            stickers.getParentFile().delete();
        }
    }
}
