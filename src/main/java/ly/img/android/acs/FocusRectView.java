/*
 * Draws a square focus marker where the user touches a camera preview and passes the matching
 * region to the camera as a focus area. Each touch centres a square of 50 density-independent
 * pixels on the touch point, keeps it in focusArea for onDraw, and maps it into the -1000..1000
 * space of android.hardware.Camera.Area. The view registers itself as the auto-focus callback, and
 * onAutoFocus blends the marker towards green or red and then fades it out. focusAlpha and
 * focusColor are shared by the touch path, the animators and onDraw.
 */
package ly.img.android.acs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.sdk.models.chunk.MultiRect;

/**
 * This view can be placed on a camera surface to show the focus areas.
 */
public class FocusRectView extends View implements Camera.AutoFocusCallback {

    /**
     * Camera.Area coordinates run from -1000 to 1000, so pixels are scaled by AREA_SIZE and
     * shifted by DEFAULT_AREA_SIZE; the latter is also the area weight, the top of the 1..1000
     * range.
     */
    private static final int DEFAULT_AREA_SIZE = 1000;
    private static final int AREA_SIZE = 2000;
    /**
     * The size of the focus rect
     */
    private static final int RECT_SIZE_IN_DPI = 50;

    private static final int COLOR_FOCUS_ERROR = Color.RED;
    private static final int COLOR_FOCUS_SEARCH = Color.WHITE;
    private static final int COLOR_FOCUS_SUCCESS = Color.GREEN;

    /**
     * Readable in a field initializer because these run after the View constructor has supplied
     * the resources.
     */
    private float uiDensity = getResources().getDisplayMetrics().density;

    private final MultiRect focusArea = MultiRect.obtain(0, 0, 0, 0);
    private Animator currentAnimator = null;

    private float focusAlpha;

    private ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    private int focusColor;

    /**
     * Creates a new focus view
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public FocusRectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setColor(COLOR_FOCUS_SEARCH);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAutoFocus(boolean success, final Camera camera) {
        // Cancelling first stops an older blend or fade from writing focusAlpha and focusColor
        // alongside the new one.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        AnimatorSet animationSet = new AnimatorSet();

        AnimatorSet focusResult;
        {
            focusResult = new AnimatorSet();

            // ObjectAnimator finds setFocusAlpha by reflection from this property name, so the
            // setter cannot be renamed; start values are read once, when the animators are built.
            Animator alpha = ObjectAnimator.ofFloat(this, "focusAlpha", getFocusAlpha(), 1f);

            ValueAnimator colorBlend = ValueAnimator.ofObject(colorEvaluator, getFocusColor(), success ? COLOR_FOCUS_SUCCESS : COLOR_FOCUS_ERROR);
            colorBlend.addUpdateListener(new AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setFocusColor(((Integer) animation.getAnimatedValue()));
                }
            });

            focusResult.playTogether(alpha, colorBlend);
            focusResult.setDuration(500);
        }

        AnimatorSet focusFade;
        {
            focusFade = new AnimatorSet();

            ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "focusAlpha", getFocusAlpha(), 0f);

            focusFade.playTogether(alpha);
            // The result colour holds for one second after the 500 ms blend, then fades out over
            // another 500 ms.
            focusFade.setStartDelay(1000);
            focusFade.setDuration(500);
        }

        animationSet.playSequentially(focusResult, focusFade);
        currentAnimator = animationSet;
        animationSet.start();
    }

    @Deprecated
    public void setFocusAlpha(float focusAlpha) {
        this.focusAlpha = focusAlpha;
        invalidate();
    }

    @Deprecated
    public float getFocusAlpha() {
        return focusAlpha;
    }

    @Deprecated
    protected void setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        invalidate();
    }

    protected int getFocusColor() {
        return focusColor;
    }

    private void changeFocusRect(MultiRect rect) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        // Copied, because the caller recycles rect once this returns.
        focusArea.set(rect);
        focusAlpha = 1;
        focusColor = COLOR_FOCUS_SEARCH;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Every touch event, including moves and lifts, re-centres the marker and requests focus
        // again.
        boolean handled = super.onTouchEvent(event);
        focusOnEvent(event, getMeasuredWidth(), getMeasuredHeight());
        return handled;
    }

    /**
     * Trigger the camera focus to a position on the view.
     *
     * @param event  The Touch event
     * @param width  The width of the click view
     * @param height The height of the click view
     */
    private synchronized void focusOnEvent(@NonNull MotionEvent event, int width, int height) {
        int size = Math.round(RECT_SIZE_IN_DPI * uiDensity);
        List<android.hardware.Camera.Area> area = new ArrayList<android.hardware.Camera.Area>();

        // Example at density 3: size is 150 and size / 2 is 75, so a touch at x = 540 spans 465 to
        // 615.
        MultiRect rect = MultiRect.obtain(
                (int) (event.getX() - size / 2),
                (int) (event.getY() - size / 2),
                (int) (event.getX() + size / 2),
                (int) (event.getY() + size / 2));

        // Continuing on a 1080-pixel-wide view, 465 * 2000 / 1080 - 1000 gives about -139 and 615
        // gives about 139, centred on 0.
        MultiRect focusRectAreaBased = MultiRect.obtain(
                rect.getLeft() * AREA_SIZE / width - DEFAULT_AREA_SIZE,
                rect.getTop() * AREA_SIZE / height - DEFAULT_AREA_SIZE,
                rect.getRight() * AREA_SIZE / width - DEFAULT_AREA_SIZE,
                rect.getBottom() * AREA_SIZE / height - DEFAULT_AREA_SIZE);

        area.add(new android.hardware.Camera.Area(focusRectAreaBased.getRounded(), DEFAULT_AREA_SIZE));

        changeFocusRect(rect);

        Camera camera = Camera.getInstance();
        if (camera != null) {
            camera.setAutoFocusCallback(this);
            camera.setFocus(area);
        }

        rect.recycle();
        focusRectAreaBased.recycle();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (focusAlpha != 0) {
            paint.setStrokeWidth(2 * uiDensity);
            paint.setColor(focusColor);
            // setColor also replaces the alpha channel, so the animated alpha goes on after it,
            // mapped from 0..1 to 0..255.
            paint.setAlpha(Math.round(focusAlpha * 255f));
            canvas.drawRect(focusArea, paint);
        }
    }

    /**
     * Field initializers run before the constructor body, so paint exists when the constructor
     * configures it.
     */
    @NonNull
    private final Paint paint = new Paint();
}
