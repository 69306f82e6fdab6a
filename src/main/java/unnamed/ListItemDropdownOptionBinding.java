/*
 * Binds the dropdown option list-item layout's views to typed fields so callers need no repeated
 * lookups. Both inflate overloads build the layout and hand its root to bind, which looks up every
 * required child by ID and only then constructs the binding. getRoot returns the ConstraintLayout
 * root. A missing child stops the lookups and throws an exception naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;

/**
 * Holds the root and twelve child views; all of them are non-null whenever the instance came from
 * bind.
 */
public final class ListItemDropdownOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent bcAlert;

    @NonNull
    public final Barrier brImage;

    @NonNull
    public final Barrier brRight;

    @NonNull
    public final LabelComponent lcFreebie;

    @NonNull
    public final LabelComponent lcPurchProfitInfo;

    @NonNull
    public final LinearLayout llLabel;

    @NonNull
    public final SimpleDraweeView sdvColorChip;

    @NonNull
    public final SimpleDraweeView sdvImage;

    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatTextView tvOptionName;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final View vDim;

    /**
     * Stores the views without checking them; bind is the path that ensures every one was found.
     */
    public ListItemDropdownOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonComponent bcAlert, @NonNull Barrier brImage, @NonNull Barrier brRight,
            @NonNull LabelComponent lcFreebie, @NonNull LabelComponent lcPurchProfitInfo,
            @NonNull LinearLayout llLabel, @NonNull SimpleDraweeView sdvColorChip,
            @NonNull SimpleDraweeView sdvImage, @NonNull Space space,
            @NonNull AppCompatTextView tvOptionName, @NonNull AppCompatTextView tvPrice,
            @NonNull View vDim) {
        this.rootView = rootView;
        this.bcAlert = bcAlert;
        this.brImage = brImage;
        this.brRight = brRight;
        this.lcFreebie = lcFreebie;
        this.lcPurchProfitInfo = lcPurchProfitInfo;
        this.llLabel = llLabel;
        this.sdvColorChip = sdvColorChip;
        this.sdvImage = sdvImage;
        this.space = space;
        this.tvOptionName = tvOptionName;
        this.tvPrice = tvPrice;
        this.vDim = vDim;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the XML root's layout params are not resolved against any container.
     */
    @NonNull
    public static ListItemDropdownOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDropdownOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand makes bind always receive
        // the inflated root, not the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.list_item_dropdown_option, parent, false);
        // attachToParent true requires a non-null parent to add the root to.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDropdownOptionBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after a break it names the view
        // that was missing.
        int id;
        // Each null lookup breaks out of this labeled block, skipping the remaining lookups and
        // the constructor; only a full pass reaches the return.
        missingId: {
            id = R.id.bcAlert;
            // Lookups run in a fixed order, so when several views are absent the first one in this
            // order is reported, e.g. a layout lacking both bcAlert and vDim reports bcAlert.
            ButtonComponent bcAlert = ViewBindings.findChildViewById(rootView, id);
            if (bcAlert == null) {
                break missingId;
            }

            id = R.id.brImage;
            Barrier brImage = ViewBindings.findChildViewById(rootView, id);
            if (brImage == null) {
                break missingId;
            }

            id = R.id.brRight;
            Barrier brRight = ViewBindings.findChildViewById(rootView, id);
            if (brRight == null) {
                break missingId;
            }

            id = R.id.lcFreebie;
            LabelComponent lcFreebie = ViewBindings.findChildViewById(rootView, id);
            if (lcFreebie == null) {
                break missingId;
            }

            id = R.id.lcPurchProfitInfo;
            LabelComponent lcPurchProfitInfo = ViewBindings.findChildViewById(rootView, id);
            if (lcPurchProfitInfo == null) {
                break missingId;
            }

            id = R.id.llLabel;
            LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
            if (llLabel == null) {
                break missingId;
            }

            id = R.id.sdvColorChip;
            SimpleDraweeView sdvColorChip = ViewBindings.findChildViewById(rootView, id);
            if (sdvColorChip == null) {
                break missingId;
            }

            id = R.id.sdvImage;
            SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
            if (sdvImage == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tvOptionName;
            AppCompatTextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.vDim;
            View vDim = ViewBindings.findChildViewById(rootView, id);
            if (vDim == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ListItemDropdownOptionBinding((ConstraintLayout) rootView, bcAlert, brImage,
                    brRight, lcFreebie, lcPurchProfitInfo, llLabel, sdvColorChip, sdvImage, space,
                    tvOptionName, tvPrice, vDim);
        }
        // getResourceName turns the numeric ID into a name such as "<package>:id/tvPrice" for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any of the twelve IDs therefore fails here when binding, not later at
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
