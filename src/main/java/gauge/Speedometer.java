/*
 * Extends the dial with what an indicator needs to draw itself: the ring width and a square
 * drawing size. Redraws come from three places: attaching an indicator, the indicator's Observer
 * reports, and size changes, which first rebuild the indicator's path.
 */
package gauge;

import android.content.Context;
import android.util.AttributeSet;

import app.speedometer.indicator.BaseIndicator;

import java.util.Observable;
import java.util.Observer;

/**
 * A dial with a ring of fixed width and one indicator. The indicator reports its color and size
 * changes here, and its path is rebuilt whenever the dial's size changes.
 */
public abstract class Speedometer extends Dial implements Observer {
    public BaseIndicator indicator;
    public final float speedometerWidth;

    /**
     * The ring width is fixed in pixels here; at a density of 2.0, 30dp becomes 60 pixels, kept
     * for the view's life.
     */
    public Speedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring is 30dp wide.
        this.speedometerWidth = 30.0f * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The side of the square the dial is drawn in: the smaller of width and height.
     */
    public float getSize() {
        // A 400 by 300 view gives 300, so the dial stays square and fits the shorter side.
        return Math.min(getWidth(), getHeight());
    }

    public float getSpeedometerWidth() {
        return this.speedometerWidth;
    }

    /**
     * Attaching builds the indicator's path from the current size.
     */
    public void setIndicator(BaseIndicator indicator) {
        this.indicator = indicator;
        // setSpeedometer runs before invalidate, so the redraw already sees the indicator linked
        // to this dial.
        indicator.setSpeedometer(this);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change can come before any indicator is attached, so the field may still be null
        // here.
        if (this.indicator != null) {
            this.indicator.updatePath();
        }
    }

    /**
     * Called by the indicator after a color or size change.
     */
    @Override
    public void update(Observable observable, Object arg) {
        invalidate();
    }
}
