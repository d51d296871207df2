/*
 * Small helpers that work on a context or an activity: opening the store search, hiding the soft
 * keyboard, and finding the activity behind a context.
 */
package oreo.player.photo.org.editor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AndroidUtils {

    /**
     * Opens the store's search for the query.
     */
    public static void openStore(Context context, String query) {
        // The query is appended to the search uri unchanged and becomes its q parameter.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + query)));
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // The window token comes from the focused view, so with no focused view nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The activity behind a view's context, unwrapping context wrappers; null when there is none.
     */
    public static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Each call unwraps one layer. A wrapper whose base is an activity returns that
            // activity. A chain that ends in a context that is neither returns null.
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
