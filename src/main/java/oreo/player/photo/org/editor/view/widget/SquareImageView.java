/*
 * ImageView that center-crops its picture and always measures as a square whose side equals the
 * width measure spec size.
 */
package oreo.player.photo.org.editor.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
        initView();
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Center crop fills the square and trims the longer side, so pictures of any aspect ratio
        // keep their proportions.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec and the drawable's size are ignored: an exact width of 300px gives
        // 300x300, and an AT_MOST width of 500px gives 500x500.
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(specSize, specSize);
    }

}
