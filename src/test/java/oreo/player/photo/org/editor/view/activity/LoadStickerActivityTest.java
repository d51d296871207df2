/*
 * Tests the screen that copies a category's stickers into the app's sticker folder and then, five
 * seconds later, opens the photo chooser and finishes. The computation scheduler is replaced by a
 * TestScheduler, so the delay passes only when the test advances that clock. io work runs on the
 * calling thread, so the copies are already on disk when start returns. After each test the
 * schedulers are reset and the whole sticker folder tree is removed, so no copied file carries
 * over to another test.
 */
package oreo.player.photo.org.editor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oreo.player.photo.org.editor.data.model.entity.CategoryItemEntity;
import oreo.player.photo.org.editor.data.model.entity.StickerItemEntity;
import oreo.player.photo.org.editor.presenter.LoadStickerPresenter;

@RunWith(RobolectricTestRunner.class)
public class LoadStickerActivityTest {
    /**
     * A virtual clock: advanceTimeBy runs the tasks that fall due synchronously on the test
     * thread.
     */
    private final TestScheduler clock = new TestScheduler();
    private File stickerFolder;

    @Before
    public void controlSchedulers() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Resolved through the presenter, so the tests look where the activity writes.
        stickerFolder = new File(LoadStickerPresenter.getFolderSticker(RuntimeEnvironment.getApplication()), "sticker");
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        deleteAll(stickerFolder);
        // The parent is removed only if it is empty, since File.delete fails on a non-empty
        // directory.
        stickerFolder.getParentFile().delete();
    }

    /**
     * Depth first, because a directory can only be deleted once it is empty. listFiles returns
     * null for a plain file or a missing path, so those are simply deleted or ignored.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private LoadStickerActivity start(CategoryItemEntity category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadStickerActivity.class).putExtra("data", category);
        LoadStickerActivity activity = Robolectric.buildActivity(LoadStickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void copiesTheCategoryStickersThenOpensChooserAfterFiveSeconds() {
        LoadStickerActivity activity = start(CategoryItemEntity.getListCategoriesForMen().get(0));
        for (String name : new String[]{"beard", "hairstyle_men", "tattoo", "six_pack"}) {
            assertTrue(name, new File(stickerFolder, name + "/" + name + ".png").isFile());
        }
        // At 4,900 ms nothing has fired yet. The next 100 ms reaches exactly 5,000 ms, which pins
        // the timer to the five-second mark. Each idle lets the part of the timer's work that hops
        // to the main thread run.
        clock.advanceTimeBy(4900, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooserPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Beard", next.<CategoryItemEntity>getParcelableExtra("data").getTitle());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryWithoutStickersOpensChooserAfterFiveSeconds() {
        // An empty sticker list means nothing is copied. The timer still runs, so the chooser
        // opens anyway.
        CategoryItemEntity empty = new CategoryItemEntity(0, "Empty", "", 0, "sticker/none", 0, 0,
                new ArrayList<StickerItemEntity>());
        LoadStickerActivity activity = start(empty);
        clock.advanceTimeBy(4900, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooserPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stickerGivenAsOneFileIsCopiedIntoItsFolder() {
        ArrayList<StickerItemEntity> stickers = new ArrayList<>();
        stickers.add(new StickerItemEntity("sticker/crown/crown.png"));
        // Only the copied file is checked: a sticker given by its full path lands at the same
        // relative path under the sticker folder.
        start(new CategoryItemEntity(0, "Crown", "", 0, "sticker/crown", 0, 0, stickers));
        assertTrue(new File(stickerFolder, "crown/crown.png").isFile());
    }
}
