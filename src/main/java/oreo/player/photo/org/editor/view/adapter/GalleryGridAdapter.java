/*
 * Grid adapter that shows each File from the base class's item list in a MediaItemView. It
 * forwards a tapped item's file to a listener held only weakly, so the adapter does not keep that
 * listener alive.
 */
package oreo.player.photo.org.editor.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.io.File;
import java.lang.ref.WeakReference;

import oreo.player.photo.org.editor.view.widget.MediaItemView;
import oreo.player.photo.org.editor.view.widget.MediaItemViewListener;

public class GalleryGridAdapter extends RecyclerViewAdapterBase<File, MediaItemView>
        implements MediaItemViewListener {

    private final Context context;
    private WeakReference<GalleryGridAdapterListener> mWrListener;

    public GalleryGridAdapter(final Context context) {
        this.context = context;
    }

    public void setListener(final GalleryGridAdapterListener listener) {
        this.mWrListener = new WeakReference<GalleryGridAdapterListener>(listener);
    }

    @Override
    protected MediaItemView onCreateItemView(ViewGroup parent, int viewType) {
        return new MediaItemView(this.context);
    }

    @Override
    public void onBindViewHolder(ViewWrapper<MediaItemView> holder, int position) {
        final MediaItemView itemView = holder.getView();
        // Set on every bind, since a recycled view may have been bound before. The adapter itself
        // turns item clicks into listener calls.
        itemView.setListener(this);
        itemView.bind(this.mItems.get(position));
    }

    @Override
    public void onClickItem(File media) {
        // Clicks are dropped silently when no listener was set or it has been garbage-collected.
        if(this.mWrListener != null && this.mWrListener.get() != null){
            this.mWrListener.get().onClickMediaItem(media);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
