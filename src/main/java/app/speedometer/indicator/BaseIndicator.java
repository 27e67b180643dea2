/*
 * Shared state and geometry for speedometer indicators: colour, paint, indicator size and the
 * attached Speedometer. Half size, radius, padding and inner size are derived from that
 * speedometer and are 0 while none is attached. It is an Observable whose only observer is the
 * attached speedometer. The colour and size setters rebuild the subclass path only when attached,
 * then notify. setSpeedometer attaches and builds the path, so subclass updatePath code can rely
 * on a non-null speedometer.
 */
package app.speedometer.indicator;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import gauge.Dial;
import gauge.Speedometer;

import java.util.Observable;

public abstract class BaseIndicator extends Observable {
    public int color;
    public final float density;
    public final Paint paint;
    public float indicatorSize;
    public Speedometer speedometer;
    public static final int TYPE_NONE = 0;

    public BaseIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.density = context.getResources().getDisplayMetrics().density;
        int color = -14575885;
        this.color = color;
        // Subclasses copy color into their paints in updatePath, so later setColor calls reach the
        // drawing only through that rebuild.
        this.paint.setColor(color);
    }

    public abstract void draw(Canvas canvas);

    public float getLength() {
        return getRadius();
    }

    public final float getHalfSize() {
        Speedometer speedometer = this.speedometer;
        return speedometer != null ? speedometer.getSize() / 2.0f : 0.0f;
    }

    /**
     * Same value as getHalfSize: half the speedometer size.
     */
    public final float getRadius() {
        Speedometer speedometer = this.speedometer;
        return speedometer != null ? speedometer.getSize() / 2.0f : 0.0f;
    }

    public float getPadding() {
        Dial dial = this.speedometer;
        return dial != null ? dial.getPadding() : 0.0f;
    }

    public final float getInnerSize() {
        Speedometer speedometer = this.speedometer;
        // Example: size 200 with padding 10 gives inner size 180.
        return speedometer != null ? speedometer.getSize() - (speedometer.getPadding() * 2.0f) : 0.0f;
    }

    public final void setColor(int color) {
        this.color = color;
        if (this.speedometer != null) {
            updatePath();
        }
        setChanged();
        notifyObservers(null);
    }

    public final void setSpeedometer(Speedometer speedometer) {
        Intrinsics.checkNotNullParameter(speedometer, "speedometer");
        // Clearing first means moving to another speedometer leaves only the new one notified.
        deleteObservers();
        addObserver(speedometer);
        this.speedometer = speedometer;
        // Attaching rebuilds the path but sends no notification.
        updatePath();
    }

    public abstract void updatePath();

    public final void setIndicatorSize(float size) {
        this.indicatorSize = size;
        if (this.speedometer != null) {
            updatePath();
        }
        setChanged();
        notifyObservers(null);
    }
}
