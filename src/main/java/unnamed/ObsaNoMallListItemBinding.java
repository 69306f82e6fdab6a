/*
 * Gives callers typed references to the child views of a mall list item, so they can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also wrap a view
 * inflated elsewhere. bind resolves the children in a fixed order and returns only when all eight
 * are found, so a built instance never carries a null field. The root is cast to ConstraintLayout
 * without a check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;

/**
 * Binding for item_obsano_mall_list_inner; every listed child view is required.
 */
public final class ObsaNoMallListItemBinding implements ViewBinding {
    @NonNull
    public final ButtonComponent btnArrow;
    @NonNull
    public final LabelComponent btnEvent;
    @NonNull
    public final Guideline glBottom;
    @NonNull
    public final Guideline glLeft;
    @NonNull
    public final Guideline glTop;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Fresco image view found under ViewIds.sdIcon.
     */
    @NonNull
    public final SimpleDraweeView sdIcon;
    @NonNull
    public final TextView tvMainTitle1;
    @NonNull
    public final TextView tvMainTitle2;

    /**
     * Stores the references only; bind is the path that guarantees every one of them was found.
     */
    public ObsaNoMallListItemBinding(@NonNull ConstraintLayout root, @NonNull ButtonComponent btnArrow, @NonNull LabelComponent btnEvent, @NonNull Guideline glBottom, @NonNull Guideline glLeft, @NonNull Guideline glTop, @NonNull SimpleDraweeView sdIcon, @NonNull TextView tvMainTitle1, @NonNull TextView tvMainTitle2) {
        this.root = root;
        this.btnArrow = btnArrow;
        this.btnEvent = btnEvent;
        this.glBottom = glBottom;
        this.glLeft = glLeft;
        this.glTop = glTop;
        this.sdIcon = sdIcon;
        this.tvMainTitle1 = tvMainTitle1;
        this.tvMainTitle2 = tvMainTitle2;
    }

    @NonNull
    public static ObsaNoMallListItemBinding bind(@NonNull View view) {
        // id is set before each lookup, so when a lookup returns null the exception names that ID.
        // Lookups stop at the first missing view, so their order decides which ID is reported.
        int id = ViewIds.btnArrow;
        // For example, if btnArrow is found but btnEvent is not, id becomes ViewIds.btnEvent, that
        // lookup returns null, and the throw below names btnEvent.
        ButtonComponent btnArrow = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        if (btnArrow != null) {
            id = ViewIds.btnEvent;
            LabelComponent btnEvent = (LabelComponent) ViewBindings.findChildViewById(view, id);
            if (btnEvent != null) {
                id = ViewIds.glBottom;
                // Guidelines are looked up and cast like the other views, so a layout missing any
                // of them fails to bind.
                Guideline glBottom = (Guideline) ViewBindings.findChildViewById(view, id);
                if (glBottom != null) {
                    id = ViewIds.glLeft;
                    Guideline glLeft = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (glLeft != null) {
                        id = ViewIds.glTop;
                        Guideline glTop = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (glTop != null) {
                            id = ViewIds.sdIcon;
                            SimpleDraweeView sdIcon = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                            if (sdIcon != null) {
                                id = ViewIds.tvMainTitle1;
                                TextView tvMainTitle1 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvMainTitle1 != null) {
                                    id = ViewIds.tvMainTitle2;
                                    TextView tvMainTitle2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvMainTitle2 != null) {
                                        // A child of the wrong type fails earlier at its own cast;
                                        // here a root that is not a ConstraintLayout throws
                                        // ClassCastException.
                                        return new ObsaNoMallListItemBinding((ConstraintLayout) view, btnArrow, btnEvent, glBottom, glLeft, glTop, sdIcon, tvMainTitle1, tvMainTitle2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ObsaNoMallListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the view is not attached and keeps no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ObsaNoMallListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params apply, then adds the view only
        // when attachToParent is true. With attachToParent true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.item_obsano_mall_list_inner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so if a child is missing the exception is thrown with the view
        // already attached.
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, typed as ConstraintLayout.
        return this.root;
    }
}
