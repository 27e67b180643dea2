// Stand-in for speedviewlib's com.github.anastr.speedviewlib.components.Style (not served by any
// registry): how a section's arc ends.
package com.github.anastr.speedviewlib.components;

public enum Style {
    BUTT,
    ROUND
}
