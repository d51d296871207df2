/*
 * Broadcast receiver whose onReceive leaves every delivered intent unhandled; the Tag field only
 * holds the class's simple name.
 */
package oreo.player.photo.org.editor.view.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScheduleBroadcastReceiver extends BroadcastReceiver {
    private final String Tag = ScheduleBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
