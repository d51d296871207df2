/*
 * Callback that receives the file of a clicked media item.
 */
package oreo.player.photo.org.editor.view.widget;

import java.io.File;

/**
 * MediaItemView Listener custom
 */
public interface MediaItemViewListener {
    void onClickItem(File file);
}
