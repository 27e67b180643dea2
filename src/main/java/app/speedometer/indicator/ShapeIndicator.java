/*
 * An indicator whose shape is fixed by type for its whole lifetime; draw, getLength, getPadding
 * and updatePath each branch on it. Type 0 fills a four-point outline from the top padding to
 * around the centre. Type 1 strokes a straight line whose end is a fraction of the radius. Types 2
 * and 3 fill a triangle with a semicircle under its base. The remaining types fill a small fading
 * triangle set below padding plus speedometer width. updatePath writes length for every type
 * except 1, and getLength and getPadding read it back.
 */
package app.speedometer.indicator;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import gauge.Dial;
import gauge.Speedometer;

public final class ShapeIndicator extends BaseIndicator {
    public final int type;
    /**
     * For type 1, a fraction of the radius in [0,1] fixed at construction; for the other types, a
     * y coordinate that updatePath overwrites and that is 0 until then.
     */
    public float length;
    public Path path;

    /**
     * Always builds type 1, with indicatorSize 8 * density.
     */
    public ShapeIndicator(Context context, float length) {
        super(context);
        this.type = 1;
        this.length = length;
        this.path = new Path();
        // Both ends are inclusive: 1.0 lets the line reach the centre, while 1.2 or -0.1 throws.
        if (0.0f <= length && length <= 1.0f) {
            setIndicatorSize(this.density * 8.0f);
        } else {
            throw new IllegalArgumentException("Length must be between [0,1].");
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // Every branch does the same thing; the shapes differ only in the path and paint that
        // updatePath prepares.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                canvas.drawPath(this.path, this.paint);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                canvas.drawPath(this.path, this.paint);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                canvas.drawPath(this.path, this.paint);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                canvas.drawPath(this.path, this.paint);
                return;
            default:
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                canvas.drawPath(this.path, this.paint);
                return;
        }
    }

    @Override
    public final float getLength() {
        // Example: type 1 with length 0.5 on a size-200 speedometer returns 100 * 0.5 = 50. Types
        // outside 0 to 3 return the base of the fading triangle, length plus indicatorSize.
        switch (this.type) {
            case 0:
            case 2:
            case 3:
                return this.length;
            case 1:
                return getRadius() * this.length;
            default:
                return this.length + this.indicatorSize;
        }
    }

    @Override
    public float getPadding() {
        // Type 3 reports where its path starts and type 4 its apex; every other type, including
        // ones above 4, uses the dial's own padding.
        int type = this.type;
        if (type != 3) {
            if (type != 4) {
                return super.getPadding();
            }
            return this.length;
        }
        float innerSize = getInnerSize() / 5.0f;
        Dial dial = this.speedometer;
        Intrinsics.checkNotNull(dial);
        return innerSize + dial.getPadding();
    }

    @Override
    public final void updatePath() {
        switch (this.type) {
            // Example with size 200, padding 10 and indicatorSize 12: inner size 180, length 100,
            // and points (100,10), (88,100), (100,112), (112,100).
            case 0:
                Path path = this.path;
                path.reset();
                float halfSize = getHalfSize();
                Dial dial = this.speedometer;
                Intrinsics.checkNotNull(dial);
                path.moveTo(halfSize, dial.getPadding());
                float innerSize = (getInnerSize() * 0.5f);
                Dial dial2 = this.speedometer;
                Intrinsics.checkNotNull(dial2);
                float padding = innerSize + dial2.getPadding();
                this.length = padding;
                path.lineTo(getHalfSize() - this.indicatorSize, padding);
                path.lineTo(getHalfSize(), this.length + this.indicatorSize);
                path.lineTo(getHalfSize() + this.indicatorSize, this.length);
                this.paint.setColor(this.color);
                return;
            case 1:
                Path path2 = this.path;
                path2.reset();
                float halfSize2 = getHalfSize();
                Dial dial3 = this.speedometer;
                Intrinsics.checkNotNull(dial3);
                path2.moveTo(halfSize2, dial3.getPadding());
                // With size 200 and length 0.5, the line runs from the padding down to y 50.
                path2.lineTo(getHalfSize(), getRadius() * this.length);
                Paint paint = this.paint;
                // Stroked so that the two-point path is visible, with indicatorSize as its width.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(this.indicatorSize);
                paint.setColor(this.color);
                return;
            case 2:
                Path path3 = this.path;
                path3.reset();
                float halfSize3 = getHalfSize();
                Dial dial4 = this.speedometer;
                Intrinsics.checkNotNull(dial4);
                path3.moveTo(halfSize3, dial4.getPadding());
                // Example with size 200, padding 10 and indicatorSize 12: the base lies at 120 +
                // 10 = 130, from x 88 to 112.
                float innerSize2 = (getInnerSize() * 2.0f) / 3.0f;
                Dial dial5 = this.speedometer;
                Intrinsics.checkNotNull(dial5);
                float padding2 = innerSize2 + dial5.getPadding();
                this.length = padding2;
                path3.lineTo(getHalfSize() - this.indicatorSize, padding2);
                path3.lineTo(getHalfSize() + this.indicatorSize, this.length);
                float halfSize4 = getHalfSize() - this.indicatorSize;
                float arcTop = this.length;
                float arcRadius = this.indicatorSize;
                // addArc starts a separate contour: the lower half of a circle of radius
                // indicatorSize centred on the base midpoint, since angles run clockwise from the
                // right and 0° to 180° passes through the bottom.
                path3.addArc(new RectF(halfSize4, arcTop - arcRadius, getHalfSize() + this.indicatorSize, this.length + arcRadius), 0.0f, 180.0f);
                this.paint.setColor(this.color);
                return;
            case 3:
                Path path4 = this.path;
                path4.reset();
                float halfSize5 = getHalfSize();
                float innerSize3 = getInnerSize() / 5.0f;
                Dial dial6 = this.speedometer;
                Intrinsics.checkNotNull(dial6);
                // Starts one fifth of the inner size below the padding, the value getPadding
                // reports for type 3. For example, the start is 10 + 36 = 46, with the base at 108
                // + 10 = 118.
                path4.moveTo(halfSize5, dial6.getPadding() + innerSize3);
                float innerSize4 = (getInnerSize() * 3.0f) / 5.0f;
                Dial dial7 = this.speedometer;
                Intrinsics.checkNotNull(dial7);
                float padding3 = innerSize4 + dial7.getPadding();
                this.length = padding3;
                path4.lineTo(getHalfSize() - this.indicatorSize, padding3);
                path4.lineTo(getHalfSize() + this.indicatorSize, this.length);
                float halfSize6 = getHalfSize() - this.indicatorSize;
                float arcTop2 = this.length;
                float arcRadius2 = this.indicatorSize;
                path4.addArc(new RectF(halfSize6, arcTop2 - arcRadius2, getHalfSize() + this.indicatorSize, this.length + arcRadius2), 0.0f, 180.0f);
                this.paint.setColor(this.color);
                return;
            default:
                // A small triangle just inside the speedometer ring, fading out downwards
                Path path5 = new Path();
                // A fresh Path replaces the old one on each rebuild instead of being reset.
                this.path = path5;
                Dial dial8 = this.speedometer;
                Intrinsics.checkNotNull(dial8);
                float padding4 = dial8.getPadding();
                Speedometer speedometer = this.speedometer;
                Intrinsics.checkNotNull(speedometer);
                float ringEdge = speedometer.getSpeedometerWidth() + padding4;
                // The apex sits 5 density-scaled pixels below padding plus the speedometer width,
                // and the base lies indicatorSize further down.
                float top = (5.0f * this.density) + ringEdge;
                this.length = top;
                path5.moveTo(getHalfSize(), this.length);
                path5.lineTo(getHalfSize() - this.indicatorSize, this.length + this.indicatorSize);
                path5.lineTo(getHalfSize() + this.indicatorSize, this.length + this.indicatorSize);
                path5.moveTo(0.0f, 0.0f);
                // The shader runs from the full colour at the apex to the same RGB at alpha 0 at
                // the base; CLAMP keeps the full colour above the apex and transparency below the
                // base.
                LinearGradient linearGradient = new LinearGradient(getHalfSize(), this.length, getHalfSize(), this.length + this.indicatorSize, this.color, Color.argb(0, Color.red(this.color), Color.green(this.color), Color.blue(this.color)), Shader.TileMode.CLAMP);
                this.paint.setShader(linearGradient);
                return;
        }
    }

    /**
     * This constructor gives every type indicatorSize 12 * density and every type except 4 a new
     * Path; types outside 0 to 4 fall to the default branch.
     */
    public ShapeIndicator(Context context, int type) {
        super(context);
        this.type = type;
        switch (type) {
            case 2:
                this.path = new Path();
                setIndicatorSize(12.0f * this.density);
                return;
            case 3:
                this.path = new Path();
                setIndicatorSize(12.0f * this.density);
                return;
            case 4:
                // Type 4 creates its path in updatePath
                setIndicatorSize(12.0f * this.density);
                return;
            default:
                this.path = new Path();
                setIndicatorSize(12.0f * this.density);
                return;
        }
    }
}
