/*
 * Draws an indicator as two paths in the speedometer's square coordinates: a filled narrow wedge
 * from the top padding down to a small circle at the centre, and a stroked ring around that
 * circle. updatePath rebuilds both paths and copies colour and stroke width into their paints,
 * while draw only renders them. Geometry changes therefore show only after updatePath has run.
 * getLength reports the y coordinate where the wedge meets the circle.
 */
package app.speedometer.indicator;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import gauge.Dial;

public final class ArcIndicator extends BaseIndicator {
    public final Path arcPath;
    public final Paint circlePaint;
    public final Path circlePath;
    public float tipY;

    public ArcIndicator(Context context) {
        super(context);
        this.arcPath = new Path();
        this.circlePath = new Path();
        this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // speedometer is still null here, so setIndicatorSize only stores the size and notifies;
        // the paths are first built when a speedometer is attached.
        setIndicatorSize(12.0f * this.density);
        this.circlePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawPath(this.arcPath, this.paint);
        canvas.drawPath(this.circlePath, this.circlePaint);
    }

    @Override
    public final float getLength() {
        return this.tipY;
    }

    @Override
    public final void updatePath() {
        this.arcPath.reset();
        this.circlePath.reset();
        float halfSize = getHalfSize();
        Dial dial = this.speedometer;
        Intrinsics.checkNotNull(dial);
        this.arcPath.moveTo(halfSize, dial.getPadding());
        // sin 260° is about -0.985, so with indicatorSize 12 the tip sits about 11.8 above the
        // centre. For example, size 200 and padding 10 give inner size 180 and tipY about 90 -
        // 11.8 + 10 = 88.2.
        float sin = (float) (Math.sin(Math.toRadians(260.0d)) * ((double) this.indicatorSize));
        float innerSize = (getInnerSize() * 0.5f);
        Dial dial2 = this.speedometer;
        Intrinsics.checkNotNull(dial2);
        float padding = (innerSize + sin) + dial2.getPadding();
        this.tipY = padding;
        Path path = this.arcPath;
        float cos = (float) (Math.cos(Math.toRadians(260.0d)) * ((double) this.indicatorSize));
        float innerSize2 = (getInnerSize() * 0.5f) + cos;
        Dial dial3 = this.speedometer;
        Intrinsics.checkNotNull(dial3);
        // Because the half size equals padding plus half the inner size, this point is exactly the
        // circle's 260° point, so arcTo continues from it without a jump.
        path.lineTo(innerSize2 + dial3.getPadding(), this.tipY);
        // Sweeps 20° from 260° to 280° across the top of the circle, closing the wedge's base
        // symmetrically about the centre line.
        this.arcPath.arcTo(new RectF(getHalfSize() - this.indicatorSize, getRadius() - this.indicatorSize, getHalfSize() + this.indicatorSize, getRadius() + this.indicatorSize), 260.0f, 20.0f);
        float strokeWidth = this.indicatorSize * 0.25f;
        // Example: indicatorSize 12 gives stroke 3 and radius 12 - 1.5 + 0.6 = 11.1, so the ring
        // covers 9.6 to 12.6 from the centre.
        this.circlePath.addCircle(getHalfSize(), getRadius(), (this.indicatorSize - (0.5f * strokeWidth)) + 0.6f, Path.Direction.CW);
        this.paint.setColor(this.color);
        int color = this.color;
        Paint paint = this.circlePaint;
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }
}
