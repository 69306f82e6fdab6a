/*
 * Abstract data-binding base that holds the two message TextViews. A subclass passes them in
 * together with the binding component, the root and its observable field count, which go unchanged
 * to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the two-line message layout: the views that MessageBinding maps (tvMessage1,
 * tvMessage2).
 */
public abstract class MessageBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvMessage1;
    @NonNull
    public final TextView tvMessage2;

    protected MessageBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 TextView tvMessage1, TextView tvMessage2) {
        super(bindingComponent, root, localFieldCount);
        this.tvMessage1 = tvMessage1;
        this.tvMessage2 = tvMessage2;
    }
}
