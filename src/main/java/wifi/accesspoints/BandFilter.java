/*
 * Splits a list of access points by frequency into the 2.4 GHz part or the rest. Mode 0 keeps
 * entries at or below 2484 and any other mode keeps those above it; the shared twoGhzFilter and
 * fiveGhzFilter instances use modes 0 and 1. Each call returns a new list in input order and
 * leaves the input untouched, and an empty list gives an empty result.
 */
package wifi.accesspoints;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import model.AccessPoint;

public final class BandFilter extends Lambda implements Function1 {
    public static final BandFilter twoGhzFilter = new BandFilter(1, 0);
    public static final BandFilter fiveGhzFilter = new BandFilter(1, 1);
    public final int mode;
    public BandFilter(final int arity, final int mode) {
        super(arity);
        this.mode = mode;
    }
    // Frequencies up to 2484 MHz belong to the 2.4 GHz band.
    @Override
    public final Object invoke(Object var){
        switch (this.mode){
            default:
                final List list = (List) var;
                final List selected = new ArrayList();
                for(final Object accessPoint: list){
                    // Every element must be an AccessPoint or the cast throws. For example, 5180
                    // is kept here and 2412 is dropped; 2484 is dropped too, because the test is
                    // strictly greater.
                    if(((AccessPoint)accessPoint).frequency > 2484){
                        selected.add(accessPoint);
                    }
                }
                return selected;
            case 0:
                final List accessPoints2 = (List) var;
                final List destination = new ArrayList();
                for(final Object accessPoint: accessPoints2){
                    if(((AccessPoint)accessPoint).frequency <= 2484){
                        destination.add(accessPoint);
                    }
                }
                return destination;
        }
    }
}
