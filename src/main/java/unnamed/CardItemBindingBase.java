/*
 * Abstract data-binding base for the card item layout. A subclass passes in the inflated root and
 * the five views, and this class keeps them as public final fields for callers to read.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the card item layout's views, all non-null: the root row, its content, text, delete icon
 * and divider.
 */
public abstract class CardItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final LinearLayout cvRoot;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tv;

    @NonNull
    public final View vDivider;

    public CardItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout cl, LinearLayout cvRoot, ImageView ivDelete, TextView tv, View vDivider) {
        // The cast to Object picks ViewDataBinding's Object-taking constructor; localFieldCount is
        // the number of observable fields the binding tracks.
        super((Object) bindingComponent, root, localFieldCount);
        this.cl = cl;
        this.cvRoot = cvRoot;
        this.ivDelete = ivDelete;
        this.tv = tv;
        this.vDivider = vDivider;
    }
}
