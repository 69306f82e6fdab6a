/*
 * Single-argument callback that receives a view ID. If the view is attached to a window, it
 * registers a ViewAttachStateListener for that ID. Otherwise it removes the ID from the mapper's
 * cached view map right away.
 */
package unnamed;

import android.view.View;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class ViewAttachCallback extends RenderableLambda implements ParamFunction {
    public final View view;
    public final ViewHierarchyMapper mapper;

    public ViewAttachCallback(View view, ViewHierarchyMapper mapper) {
        super(1);
        this.view = view;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Number; its int value serves as the map key.
        int viewId = ((Number) o).intValue();
        View view = this.view;
        ViewHierarchyMapper mapper = this.mapper;
        if (view.isAttachedToWindow()) {
            view.addOnAttachStateChangeListener(new ViewAttachStateListener(view, mapper, viewId));
        } else {
            // The map is read through a lazy holder, so the first access may create it.
            BitmapCache bitmapCache = mapper.viewCache;
            ((Map) bitmapCache.viewMapLazy.getValue()).remove(Integer.valueOf(viewId));
            // When the last entry is removed, the shared IdGenerator counter is reset to 10.
            if (((Map) bitmapCache.viewMapLazy.getValue()).isEmpty()) {
                ((AtomicInteger) IdGenerator.idCounter.getValue()).set(10);
            }
        }
        return Unit.INSTANCE;
    }
}
