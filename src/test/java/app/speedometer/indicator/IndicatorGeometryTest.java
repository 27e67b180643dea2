/*
 * Attaches each indicator type to a laid-out SpeedView and checks the geometry each one derives
 * from the speedometer's size and padding. It also checks that a later layout rebuilds the
 * indicator that is attached.
 */
package app.speedometer.indicator;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.github.anastr.speedviewlib.SpeedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Indicator geometry on a speedometer of size 300 and padding 10 (inner size 280), the values the
 * indicators' comments state.
 */
@RunWith(RobolectricTestRunner.class)
public class IndicatorGeometryTest {

    @Test
    public void indicatorsTakeTheirGeometryFromTheSpeedometer() {
        Context context = RuntimeEnvironment.getApplication();
        SpeedView speedometer = new SpeedView(context, null);
        speedometer.setPadding(10, 10, 10, 10);
        // layout, not measure, sets the size the indicators read: 300 minus twice the padding of
        // 10 gives the inner size 280.
        speedometer.layout(0, 0, 300, 300);

        // Spindle: tip at 280 * 0.18 + 10.
        SpindleIndicator spindle = new SpindleIndicator(context);
        speedometer.setIndicator(spindle);
        // Worked: 280 * 0.18 = 50.4, and adding the padding of 10 gives 60.4.
        assertEquals(60.4f, spindle.getPadding(), 0.001f);
        assertEquals(150.0f, spindle.getRadius(), 0.0f);

        // Arc of size 36: tip at 140 + 36 * sin(260) + 10; ring stroke a quarter of the size.
        ArcIndicator arc = new ArcIndicator(context);
        arc.setIndicatorSize(36.0f);
        speedometer.setIndicator(arc);
        float sin260 = (float) Math.sin(Math.toRadians(260.0d));
        assertEquals(150.0f + 36.0f * sin260, arc.getLength(), 0.001f);
        // A quarter of the indicator size 36 gives a stroke of 9.
        assertEquals(9.0f, arc.circlePaint.getStrokeWidth(), 0.0f);

        // A resize rebuilds the attached indicator: inner 180, so the tip is at 90 + 36 * sin(260) + 10.
        speedometer.layout(0, 0, 200, 200);
        // Worked: 200 minus twice the padding gives 180, half of that is 90, and adding the
        // padding gives 100 before the sine term.
        assertEquals(100.0f + 36.0f * sin260, arc.getLength(), 0.001f);

        // Triangle (type 4): its base lies 12dp below its apex.
        ShapeIndicator triangle = new ShapeIndicator(context, 4);
        speedometer.setIndicator(triangle);
        // The apex-to-base distance is compared in density-scaled pixels, so the check holds at
        // whatever density Robolectric uses.
        assertEquals(12.0f * triangle.density, triangle.getLength() - triangle.getPadding(), 0.001f);
    }
}
