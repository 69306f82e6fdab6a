/*
 * Data-binding holder for a row with a checkbox, name and count text, and up and down count
 * controls, plus two bindable variables, an item and a view model. The static bind and inflate
 * methods go through ViewDataBinding with one fixed layout id and cast the result to this type.
 * How setItem and setVm push values into the views is left to the concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.packitem.ProdOptHeaderPackChildItem;

public abstract class PdOptHeaderPackChildItemBinding extends ViewDataBinding {
    /**
     * Written only through the abstract setItem, while getItem simply returns the field.
     */
    @Bindable
    public ProdStockOptionItem item;
    @Bindable
    public ProdOptHeaderPackChildItem vm;
    @NonNull
    public final CheckBox check;
    @NonNull
    public final TextView count;
    @NonNull
    public final FrameLayout down;
    @NonNull
    public final ImageView ivDown;
    @NonNull
    public final ImageView ivUp;
    @NonNull
    public final LinearLayout layoutCountControl;
    @NonNull
    public final LinearLayout layoutCountControlBox;
    @NonNull
    public final TextView name;
    @NonNull
    public final FrameLayout up;
    @NonNull
    public final View vDivider;

    public PdOptHeaderPackChildItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox check, TextView count, FrameLayout down, ImageView ivDown, ImageView ivUp, LinearLayout layoutCountControl, LinearLayout layoutCountControlBox, TextView name, FrameLayout up, View vDivider) {
        super(bindingComponent, root, localFieldCount);
        this.check = check;
        this.count = count;
        this.down = down;
        this.ivDown = ivDown;
        this.ivUp = ivUp;
        this.layoutCountControl = layoutCountControl;
        this.layoutCountControlBox = layoutCountControlBox;
        this.name = name;
        this.up = up;
        this.vDivider = vDivider;
    }

    public static PdOptHeaderPackChildItemBinding bind(@NonNull View view) {
        // Passes the app-wide default binding component from DataBindingUtil, which is null unless
        // one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdOptHeaderPackChildItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view against the fixed layout id. Because the result is cast,
        // the view must come from that layout.
        return (PdOptHeaderPackChildItemBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.layout_pd_opt_header_pack_child_item);
    }

    @NonNull
    public static PdOptHeaderPackChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdOptHeaderPackChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdOptHeaderPackChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent only has an effect when parent is non-null. A non-null parent also
        // supplies layout params to the inflated root.
        return (PdOptHeaderPackChildItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_pd_opt_header_pack_child_item, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PdOptHeaderPackChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root stays detached and gets no layout params from a container.
        return (PdOptHeaderPackChildItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_pd_opt_header_pack_child_item, (ViewGroup)null, false, bindingComponent);
    }

    @Nullable
    public ProdStockOptionItem getItem() {
        return this.item;
    }

    @Nullable
    public ProdOptHeaderPackChildItem getVm() {
        return this.vm;
    }

    /**
     * Abstract, so the concrete binding decides how a new item reaches the views and whether it
     * triggers a rebind.
     */
    public abstract void setItem(@Nullable ProdStockOptionItem item);

    public abstract void setVm(@Nullable ProdOptHeaderPackChildItem vm);
}
