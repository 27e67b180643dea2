/*
 * An indicator with no geometry: updatePath does nothing and draw only rejects a null canvas, so
 * attaching it draws no pointer.
 */
package app.speedometer.indicator;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;

public final class EmptyIndicator extends BaseIndicator {
    public EmptyIndicator(Context context) {
        super(context);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
    }

    @Override
    public final void updatePath() {
    }
}
