/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.sdk.models.chunk;

import android.graphics.Rect;
import android.graphics.RectF;

public class MultiRect extends RectF {

    private MultiRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    public static MultiRect obtain(float left, float top, float right, float bottom) {
        return new MultiRect(left, top, right, bottom);
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public Rect getRounded() {
        Rect rect = new Rect();
        round(rect);
        return rect;
    }

    /**
     * Instances are not pooled here; a recycled rect is left to the garbage collector, so one
     * still held elsewhere keeps its value.
     */
    public void recycle() {
    }
}
