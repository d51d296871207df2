/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import ly.img.android.sdk.decoder.ImageSource;

public class ImageSourceView extends AppCompatImageView {
    public ImageSourceView(Context context) {
        super(context);
    }

    public ImageSourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageSourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageSource(ImageSource source) {
        if (source.getUri() != null) {
            setImageURI(source.getUri());
        } else {
            setImageResource(source.getResourceId());
        }
    }
}
