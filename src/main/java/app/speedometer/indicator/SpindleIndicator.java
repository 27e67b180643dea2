/*
 * Fills a spindle outline of two quadratic curves running from the centre up to a tip and back.
 * Their control points sit 34% of the inner size below the padding, offset sideways by
 * indicatorSize. getPadding reports the tip, 18% of the inner size below the padding. updatePath
 * rebuilds the outline and copies the colour into the paint before draw fills it.
 */
package app.speedometer.indicator;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

import gauge.Dial;

public final class SpindleIndicator extends BaseIndicator {
    public final Path curvePath;

    public SpindleIndicator(Context context) {
        super(context);
        this.curvePath = new Path();
        // 16 * density, wider than the 12 or 8 used by the other indicators.
        setIndicatorSize(16.0f * this.density);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawPath(this.curvePath, this.paint);
    }

    @Override
    public final float getPadding() {
        float innerSize = getInnerSize() * 0.18f;
        Dial dial = this.speedometer;
        Intrinsics.checkNotNull(dial);
        return innerSize + dial.getPadding();
    }

    @Override
    public final void updatePath() {
        Path path = this.curvePath;
        path.reset();
        path.moveTo(getHalfSize(), getRadius());
        float halfSize = getHalfSize() - this.indicatorSize;
        float innerSize = getInnerSize() * 0.34f;
        Dial dial = this.speedometer;
        Intrinsics.checkNotNull(dial);
        float padding = innerSize + dial.getPadding();
        float halfSize2 = getHalfSize();
        float innerSize2 = getInnerSize() * 0.18f;
        Dial dial2 = this.speedometer;
        Intrinsics.checkNotNull(dial2);
        // Example with size 200, padding 10 and density 1: centre (100,100), left control point
        // (84, 71.2) and tip (100, 42.4).
        path.quadTo(halfSize, padding, halfSize2, innerSize2 + dial2.getPadding());
        float halfSize3 = getHalfSize() + this.indicatorSize;
        float innerSize3 = getInnerSize() * 0.34f;
        Dial dial3 = this.speedometer;
        Intrinsics.checkNotNull(dial3);
        // The mirrored control point at x 116 brings the curve back to the centre, closing the
        // outline.
        path.quadTo(halfSize3, innerSize3 + dial3.getPadding(), getHalfSize(), getRadius());
        this.paint.setColor(this.color);
    }
}
