package oreo.player.photo.org.editor.view.widget;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Square thumbnail of a photo file in the chooser grid; a tap reports the file to the listener.
 */
public class MediaItemView extends SquareImageView {
    private File file;
    private MediaItemViewListener listener;

    public MediaItemView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (listener != null && file != null) {
                listener.onClickItem(file);
            }
        });
    }

    public void setListener(MediaItemViewListener listener) {
        this.listener = listener;
    }

    public void bind(File file) {
        this.file = file;
        Glide.with(getContext()).load(file).centerCrop().into(this);
    }
}
