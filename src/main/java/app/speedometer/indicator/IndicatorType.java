/*
 * Ten indicator styles; declaration order fixes each ordinal, from NoIndicator at 0 to
 * NeedleIndicator at 9.
 */
package app.speedometer.indicator;

public enum IndicatorType {
    NoIndicator,
    NormalIndicator,
    NormalSmallIndicator,
    TriangleIndicator,
    SpindleIndicator,
    LineIndicator,
    HalfLineIndicator,
    QuarterLineIndicator,
    KiteIndicator,
    NeedleIndicator
}
