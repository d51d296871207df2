/*
 * TextView that applies a font named by the fontName attribute, loaded through TypefaceProvider,
 * and falls back to Roboto-Regular when the attribute is absent. Views created in code without
 * attrs keep the default typeface.
 */
package oreo.player.photo.org.editor.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.app.utils.TypefaceProvider;

/**
 * TextView with a custom typeface
 */
public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        initView(null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    protected void initView(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // Returns null when the layout sets no fontName, which selects the Roboto-Regular
            // fallback below.
            String fontName = typedArray.getString(R.styleable.CustomTextView_fontName);
            if (fontName != null) {
                setTypeface(TypefaceProvider.getTypeFace(getContext(), fontName));
            } else {
                setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Regular"));
            }
            // Recycled after reading so the pooled attribute storage is returned once the value is
            // copied out.
            typedArray.recycle();
        }
    }

    @Override
    public boolean isInEditMode() {
        // Always reporting edit mode makes code that checks isInEditMode treat this view as being
        // in the layout editor.
        return true;
    }
}
