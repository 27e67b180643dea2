// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served by
// any registry): the chart's description text. Only its type is used (setDescription(null)).
package com.github.mikephil.charting.components;

/**
 * Holds no text, unlike MPAndroidChart's Description.
 */
public class Description {
}
