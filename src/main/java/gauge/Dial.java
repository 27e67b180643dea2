/*
 * Gives gauges one padding value taken from the view's four.
 */
package gauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A square gauge face. Its padding is one value for all four sides, so indicators can measure
 * the dial from any edge.
 */
public abstract class Dial extends View {

    public Dial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The largest of the view's four paddings; the dial keeps that much clear on every side.
     */
    public float getPadding() {
        // For paddings 8, 12, 4 and 10 the result is 12, so the widest side sets the margin on
        // every side.
        return Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
    }
}
