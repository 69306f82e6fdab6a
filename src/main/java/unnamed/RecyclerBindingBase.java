/*
 * Holds the root ConstraintLayout and its RecyclerView of a data-bound list layout as final
 * fields, set once by a subclass constructor, so callers reach both views without lookups.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the plain list layout: the root ConstraintLayout (clRoot) and its RecyclerView (rv).
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final RecyclerView rv;

    protected RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  ConstraintLayout clRoot, RecyclerView rv) {
        // The superclass takes the root view first; the two view fields are assigned after it and
        // never change afterwards.
        super(bindingComponent, root, localFieldCount);
        this.clRoot = clRoot;
        this.rv = rv;
    }
}
