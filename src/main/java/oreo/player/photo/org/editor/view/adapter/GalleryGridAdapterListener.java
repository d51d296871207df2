/*
 * Callback that receives the File of a tapped gallery grid item.
 */
package oreo.player.photo.org.editor.view.adapter;

import java.io.File;

public interface GalleryGridAdapterListener {

    void onClickMediaItem(final File media);

}
