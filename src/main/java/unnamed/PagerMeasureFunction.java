/*
 * Captures every input of one pager measure pass, so that a page can later be measured from its
 * index alone. invoke casts its argument to Integer and forwards it, with the ten captured values,
 * to PagerMeasureKt.b, and returns that call's result. Every invoke on one instance receives the
 * same measuredPages map instance, so any entries b stores there are seen by later calls.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.ui.Alignment;

public final class PagerMeasureFunction implements ParamFunction {
    public final LazyLayoutMeasureScope measureScope;
    public final long constraints;
    public final PagerLazyLayoutItemProvider itemProvider;
    /**
     * Int-keyed map shared by reference across invocations; this class never replaces it.
     */
    public final MutableIntObjectMap measuredPages;
    public final long spacing;
    public final Orientation orientation;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final boolean reverseLayout;
    public final int pageCount;

    /**
     * The constructor takes measuredPages last, after pageCount, and invoke passes the same order.
     * Any new parameter must keep the call in invoke lined up with it.
     */
    public PagerMeasureFunction(LazyLayoutMeasureScope measureScope, long constraints, PagerLazyLayoutItemProvider itemProvider, long spacing, Orientation orientation, Alignment.Horizontal horizontalAlignment, Alignment.Vertical verticalAlignment, boolean reverseLayout, int pageCount, MutableIntObjectMap measuredPages) {
        this.measureScope = measureScope;
        this.constraints = constraints;
        this.itemProvider = itemProvider;
        this.spacing = spacing;
        this.orientation = orientation;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.reverseLayout = reverseLayout;
        this.pageCount = pageCount;
        this.measuredPages = measuredPages;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an Integer throws ClassCastException here; a null argument
        // passes the cast and is forwarded as null.
        return PagerMeasureKt.b(this.measureScope, this.constraints, this.itemProvider, this.spacing, this.orientation, this.horizontalAlignment, this.verticalAlignment, this.reverseLayout, this.pageCount, this.measuredPages, (Integer) obj);
    }
}
