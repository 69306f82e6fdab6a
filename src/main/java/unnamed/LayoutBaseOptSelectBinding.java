/*
 * Declares the data-binding holder for the layout_base_opt_select layout: typed references to its
 * views, including a nested close-button binding, plus a bindable BaseOptSelectLayout variable.
 * Instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the result is
 * cast to this type, so the layout ID must map to a subclass of it. The non-deprecated inflate and
 * bind overloads forward to deprecated ones with DataBindingUtil's default component. setVm is
 * abstract, so the subclass decides how assigning the variable updates the views; getVm only reads
 * mVm.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.layer.BaseOptSelectLayout;
import com.tool.edittext.SsgEditText;

public abstract class LayoutBaseOptSelectBinding extends ViewDataBinding {
    /**
     * Binding of an included close-button layout, held as its own binding object rather than a
     * plain view.
     */
    @NonNull
    public final CloseButtonBinding clClose;
    @NonNull
    public final SsgEditText etSearch;
    @NonNull
    public final TextView initName;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final FrameLayout layoutOptClose;
    @NonNull
    public final ConstraintLayout lySearch;
    @NonNull
    public final RelativeLayout rlLayer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView rvOption;
    @NonNull
    public final LinearLayout selectboxLayout;
    @NonNull
    public final RelativeLayout selectionLayout;
    @NonNull
    public final View vTouchDetector;
    /**
     * Null until assigned; getVm returns it as is.
     */
    @Bindable
    public BaseOptSelectLayout mVm;

    public LayoutBaseOptSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, CloseButtonBinding clClose, SsgEditText etSearch,
                                         TextView initName, ImageView ivIcon, FrameLayout layoutOptClose, ConstraintLayout lySearch, RelativeLayout rlLayer, ConstraintLayout rootLayout,
                                         RecyclerView rvOption, LinearLayout selectboxLayout, RelativeLayout selectionLayout, View vTouchDetector) {
        // The base class receives the binding component, the root view and the count of locally
        // observed fields before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.clClose = clClose;
        this.etSearch = etSearch;
        this.initName = initName;
        this.ivIcon = ivIcon;
        this.layoutOptClose = layoutOptClose;
        this.lySearch = lySearch;
        this.rlLayer = rlLayer;
        this.rootLayout = rootLayout;
        this.rvOption = rvOption;
        this.selectboxLayout = selectboxLayout;
        this.selectionLayout = selectionLayout;
        this.vTouchDetector = vTouchDetector;
    }

    @Deprecated
    @NonNull
    public static LayoutBaseOptSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Goes through the data-binding machinery rather than LayoutInflater so the result is the
        // binding itself; the cast fails if the layout ID maps to a different binding class.
        return (LayoutBaseOptSelectBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_base_opt_select, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBaseOptSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBaseOptSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBaseOptSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and no attach.
        return (LayoutBaseOptSelectBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_base_opt_select, null, false, component);
    }

    @Deprecated
    public static LayoutBaseOptSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an already inflated view of this layout, matched by the layout
        // ID.
        return (LayoutBaseOptSelectBinding) ViewDataBinding.bind(component, view, LayoutIds.layout_base_opt_select);
    }

    public static LayoutBaseOptSelectBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BaseOptSelectLayout getVm() {
        return mVm;
    }

    /**
     * Implemented by the subclass, which stores the value in mVm.
     */
    public abstract void setVm(@Nullable BaseOptSelectLayout vm);

}
