/*
 * EditText that applies a font named by the fontName attribute of the CustomTextView styleable,
 * loaded through TypefaceProvider. When the attribute is absent it falls back to Roboto-Regular.
 * Instances created in code without attrs keep the platform's default typeface.
 */
package oreo.player.photo.org.editor.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.app.utils.TypefaceProvider;

/**
 * EditText with a custom typeface
 */
public class CustomEditTextView extends AppCompatEditText {
    public CustomEditTextView(Context context) {
        super(context);
        initView(null);
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CustomEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    protected void initView(AttributeSet attrs) {
        if (attrs != null) {
            // Reuses the CustomTextView styleable, so both widgets read the same fontName
            // attribute.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String fontName = typedArray.getString(R.styleable.CustomTextView_fontName);
            if (fontName != null) {
                setTypeface(TypefaceProvider.getTypeFace(getContext(), fontName));
            } else {
                setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Regular"));
            }
            // The TypedArray is recycled only after the font name has been read, because recycling
            // releases its values.
            typedArray.recycle();
        }
    }

    @Override
    public boolean isInEditMode() {
        // Reports edit mode at all times, so any code that checks isInEditMode treats this view as
        // if it were shown in the layout editor.
        return true;
    }
}
