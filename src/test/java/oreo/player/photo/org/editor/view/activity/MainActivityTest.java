/*
 * Tests the home screen: two category lists, three buttons that open store searches, and a rate
 * dialog shown on back. @Before builds a fresh MainActivity through setup and idles the main
 * looper, so both adapters have bound and laid out their cards before a test reads list children.
 * Each action is checked by taking its intent from the shadow activity's started-activity queue.
 */
package oreo.player.photo.org.editor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.data.model.entity.CategoryItemEntity;
import oreo.player.photo.org.editor.view.widget.CategoryItemWidget;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void startHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsShowCategoriesAndACardOpensItsStickers() {
        RecyclerView men = activity.findViewById(R.id.recyclerView);
        RecyclerView women = activity.findViewById(R.id.recyclerView2);
        // Each list shows five categories. Only the second list's horizontal orientation is
        // asserted.
        assertEquals(5, men.getAdapter().getItemCount());
        assertEquals(5, women.getAdapter().getItemCount());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) women.getLayoutManager()).getOrientation());

        // getChildAt(0) only returns a card because setup has laid the list out. Its title,
        // description and background color come from the first women's category.
        CategoryItemWidget card = (CategoryItemWidget) women.getChildAt(0);
        assertEquals("Crown", card.<android.widget.TextView>findViewById(R.id.titleView).getText().toString());
        assertEquals("Love", card.<android.widget.TextView>findViewById(R.id.desView).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.md_green_300),
                ((ColorDrawable) card.findViewById(R.id.background).getBackground()).getColor());

        // No idle is needed: the card's click starts LoadStickerActivity at once, passing the
        // tapped category as a parcelable.
        men.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadStickerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Beard", next.<CategoryItemEntity>getParcelableExtra("data").getTitle());
    }

    @Test
    public void storeButtonsSearchTheStoreForTheirOwnQuery() {
        // Parallel arrays: button i must search the store with query i.
        int[] buttons = {R.id.btnFreeApp, R.id.btnMoreApp, R.id.btnAppToday};
        String[] queries = {"Netviet+Star", "Venus+Star", "Netviet+Tech"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each click starts exactly one intent, and reading it removes it from the queue, so
            // the next iteration sees only its own button's intent.
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://search?q=" + queries[i], store.getDataString());
        }
    }

    @Test
    public void backShowsRateDialogWhoseButtonsRateOrExit() {
        // Back does not finish the screen; it shows an AlertDialog instead.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The positive button opens the store page for the app's own package and leaves the
        // activity open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=oreo.player.photo.org.editor",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        // The second back press shows a new dialog, which getLatestDialog returns in place of the
        // first.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        ((AlertDialog) second).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
