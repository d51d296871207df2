/*
 * ImageSourceView whose setImageSource hands loading to Glide instead of the parent class. It
 * first tries the source's uri, read by reflection, and falls back to the source's resource id.
 * setImageBitmap logs each call and then defers to the parent.
 */
package oreo.player.photo.org.editor.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;

import ly.img.android.sdk.decoder.ImageSource;
import ly.img.android.ui.widgets.ImageSourceView;

import oreo.player.photo.org.editor.app.utils.LogUtils;

public class ImglyImageResourceView extends ImageSourceView {
    private final String Tag = ImglyImageResourceView.class.getSimpleName();

    public ImglyImageResourceView(Context context) {
        super(context);
    }

    public ImglyImageResourceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImglyImageResourceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageSource(ImageSource source) {
        // Stays false if the uri is null or reading it or the Glide call throws; the source's
        // resource id is then loaded instead.
        boolean isLoaded = false;
        try {
            // ImageSource keeps its uri private, so read it through reflection
            Field field = ImageSource.class.getDeclaredField("uri");
            field.setAccessible(true);
            Uri imageUrl = (Uri) field.get(source);
            if (imageUrl != null) {
                LogUtils.logE(Tag, "imageUrl: " + imageUrl.toString());
                // Glide loads asynchronously, so isLoaded only means the request was started; a
                // later load failure does not trigger the resource-id fallback.
                Glide.with(getContext()).load(imageUrl).into(this);
                isLoaded = true;
            }
        } catch (Exception e) {
            LogUtils.logE(Tag, "ex: " + e.getLocalizedMessage());
        }
        if (!isLoaded) {
            // Reached when the source has no uri, or the field could not be read.
            int resourceId = source.getResourceId();
            LogUtils.logE(Tag, "resourceId: " + resourceId);
            Glide.with(getContext()).load(resourceId).into(this);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        LogUtils.logE(Tag, "setImageBitmap");
        // Defers to ImageSourceView so the bitmap is still displayed after logging.
        super.setImageBitmap(bm);
    }
}
