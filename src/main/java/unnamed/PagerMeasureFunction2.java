/*
 * Adapts pager measurement to a one-argument function: the constructor captures the measure scope,
 * constraints, item provider, offset, orientation, alignments, reverse flag, size and a mutable
 * int-keyed map, and each invoke passes all of them together with its argument to
 * PagerMeasureKt.c. Nothing is recomputed between calls, so every invocation uses the values
 * captured at construction.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.ui.Alignment;

public final class PagerMeasureFunction2 implements ParamFunction {
    public final long childConstraints;
    public final PagerLazyLayoutItemProvider itemProvider;
    public final long pageOffset;
    public final Orientation orientation;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final boolean reverseLayout;
    public final int pageSize;

    /**
     * The same map instance is handed to every call, so any entries PagerMeasureKt.c stores in it
     * stay visible to later calls.
     */
    public final MutableIntObjectMap cache;
    public final LazyLayoutMeasureScope measureScope;

    public PagerMeasureFunction2(final LazyLayoutMeasureScope lazyLayoutMeasureScope, final long childConstraints, final PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider, final long pageOffset, final Orientation orientation, final Alignment.Horizontal horizontalAlignment, final Alignment.Vertical verticalAlignment, final boolean reverseLayout, final int pageSize, final MutableIntObjectMap cache) {
        this.measureScope = lazyLayoutMeasureScope;
        this.childConstraints = childConstraints;
        this.itemProvider = pagerLazyLayoutItemProvider;
        this.pageOffset = pageOffset;
        this.orientation = orientation;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.reverseLayout = reverseLayout;
        this.pageSize = pageSize;
        this.cache = cache;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument must be an Integer or null; any other type makes the cast throw
        // ClassCastException.
        return PagerMeasureKt.c(this.measureScope, this.childConstraints, this.itemProvider, this.pageOffset, this.orientation, this.horizontalAlignment, this.verticalAlignment, this.reverseLayout, this.pageSize, this.cache, (Integer) o);
    }
}
