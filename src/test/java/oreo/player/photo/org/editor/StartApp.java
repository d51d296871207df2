/*
 * Drives the app from its launcher intent through each activity it starts under Robolectric and
 * prints a text outline of every screen. main runs the nested test class through JUnit, prints the
 * trace of each failure and turns the outcome into a process exit code. The test loop does the
 * following for each screen: builds the activity from the current intent, prints its visible
 * texts, answers its last permission request with everything granted, and idles the main looper so
 * posted work runs. It then follows the next started activity until it reaches MainActivity or no
 * intent remains. RecyclerViews are printed by binding a fresh holder for every adapter position,
 * not by reading only the laid-out children.
 */
package oreo.player.photo.org.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import oreo.player.photo.org.editor.view.activity.MainActivity;

/**
 * Starts the app in its host, Robolectric, as a user would: the launcher activity that the
 * manifest names, the permissions it asks for granted, and each screen it reaches printed with its
 * visible texts, up to the home screen.
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=oreo.player.photo.org.editor.StartApp
 */
public class StartApp {
    public static void main(String[] args) {
        // Set before runClasses so that the Robolectric runner it creates sees the property.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit code 0 only when every test passed and 1 otherwise. System.exit ends the JVM even
        // if libraries left non-daemon threads running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Null when the manifest names no launcher activity. In that case the loop never runs
            // and the test passes after printing nothing.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (intent != null) {
                // Each followed intent must name an explicit component. asSubclass throws
                // ClassCastException if the named class is not an Activity, which fails the run.
                Class<? extends Activity> screen =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() runs create, start, postCreate, resume and visible, so the view tree
                // exists and is attached before its texts are printed.
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                ShadowActivity shadow = shadowOf(activity);
                System.out.println("== " + screen.getSimpleName() + " (" + activity.getTitle() + ")");
                printTexts(activity.getWindow().getDecorView(), "  ");

                // Only the most recent request is answered. Earlier requests from the same
                // activity are not replayed.
                ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
                if (request != null) {
                    System.out.println("  asks for " + Arrays.toString(request.requestedPermissions) + ": granted");
                    // Granting in the shadow application first makes later permission checks agree
                    // with the GRANTED results passed to the callback below.
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                    int[] results = new int[request.requestedPermissions.length];
                    Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                }
                // Runs main-thread work the activity posted, including work triggered by the
                // permission callback, before isFinishing and the started-activity queue are read.
                shadowOf(Looper.getMainLooper()).idle();
                if (activity.isFinishing()) {
                    System.out.println("  finishes");
                }
                // MainActivity counts as the end of the walk. Otherwise the earliest intent this
                // activity started is taken, and null ends the loop.
                intent = activity instanceof MainActivity ? null : shadow.getNextStartedActivity();
            }
        }

        /**
         * A view that is not VISIBLE is skipped together with its whole subtree. TextViews with
         * empty text print nothing.
         */
        private static void printTexts(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof RecyclerView) {
                printList((RecyclerView) view, indent);
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i), indent);
                }
            }
        }

        /**
         * Every item of the list, as its adapter shows it.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static void printList(RecyclerView list, String indent) {
            RecyclerView.Adapter adapter = list.getAdapter();
            // A list without an adapter is reported with 0 items and the loop below does not run.
            int count = adapter == null ? 0 : adapter.getItemCount();
            // The list must have a resource id, because getResourceEntryName throws for one
            // without an id.
            System.out.println(indent + "list " + list.getResources().getResourceEntryName(list.getId())
                    + ", " + count + " items:");
            for (int i = 0; i < count; i++) {
                // Holders are created and bound per position, independent of layout, so items
                // scrolled off screen are printed too.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                List<String> texts = new ArrayList<>();
                collectTexts(holder.itemView, texts);
                System.out.println(indent + "  " + String.join(" | ", texts));
            }
        }

        /**
         * Unlike printTexts, this ignores visibility and keeps empty texts, so every item yields
         * the same number of " | " columns for the same layout.
         */
        private static void collectTexts(View view, List<String> texts) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectTexts(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
