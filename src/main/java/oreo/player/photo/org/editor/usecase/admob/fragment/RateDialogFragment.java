/*
 * Dialog that asks the user to rate the app, shown through the activity's support fragment
 * manager. The rate button opens the app's details page in the store. The exit button finishes the
 * activity that shows the dialog.
 */
package oreo.player.photo.org.editor.usecase.admob.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import oreo.player.photo.org.editor.R;

/**
 * Asks the user to rate the app: rate opens the app's store page, exit closes the activity.
 */
public class RateDialogFragment extends DialogFragment {

    public static void showDialog(Activity activity) {
        // The cast needs a FragmentActivity; any other activity throws ClassCastException here.
        new RateDialogFragment().show(((FragmentActivity) activity).getSupportFragmentManager(),
                RateDialogFragment.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The activity is read once and captured by both button handlers, which run after the
        // dialog is built.
        final Activity activity = getActivity();
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, (dialog, which) -> activity.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton(R.string.exit, (dialog, which) -> activity.finish())
                .create();
    }
}
