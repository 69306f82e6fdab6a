/*
 * Casts any object to SegmentFinder; an object of another type throws ClassCastException, and null
 * passes through unchanged.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinders {

    public static SegmentFinder asSegmentFinder(Object obj){
        return (SegmentFinder) obj;
    }
}
