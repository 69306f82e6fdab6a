/*
 * Holds every argument of one lazy staggered grid call as final fields and, when invoked as a
 * BinaryFunction, passes them unchanged, together with the supplied Composer and Integer, to
 * LazyStaggeredGridDslKt.d. The object can be kept and invoked later or repeatedly, each time
 * replaying the same captured values; only the two invoke arguments vary between calls.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LazyStaggeredGridComposable implements BinaryFunction {
    public final StaggeredGridCells gridCells;
    public final Modifier modifier;
    public final LazyStaggeredGridState gridState;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final float spacing;
    public final Arrangement.Horizontal horizontalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final ParamFunction composableContent;
    public final int changed;
    public final int changed1;
    public final int defaultsFlags;

    /**
     * Only stores its arguments; nothing is checked, and the grid state, modifier and content
     * objects are the caller's own references, shared rather than copied.
     */
    public LazyStaggeredGridComposable(StaggeredGridCells gridCells, Modifier modifier, LazyStaggeredGridState gridState, PaddingValues contentPadding, boolean reverseLayout,
                                float spacing, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
                                ParamFunction composableContent, int changed, int changed1, int defaultsFlags) {
        super();
        this.gridCells = gridCells;
        this.modifier = modifier;
        this.gridState = gridState;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.spacing = spacing;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.composableContent = composableContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultsFlags = defaultsFlags;
    }

    /**
     * The two arguments are cast to Composer and Integer in that order, so other types throw
     * ClassCastException; whatever LazyStaggeredGridDslKt.d returns is passed back as is.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        return LazyStaggeredGridDslKt.d(gridCells, modifier, gridState, contentPadding, reverseLayout, spacing, horizontalArrangement, flingBehavior, userScrollEnabled, overscrollEffect, composableContent, changed, changed1, defaultsFlags, (Composer)o, (Integer) o1);
    }
}
