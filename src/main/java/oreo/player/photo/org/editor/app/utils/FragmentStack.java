package oreo.player.photo.org.editor.app.utils;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * The fragments an activity shows in its container; a container id of 0 means it has none.
 */
public class FragmentStack {
    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentStack(Activity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }
}
