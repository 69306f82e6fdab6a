/*
 * Binds a list item layout whose root is a ConstraintLayout to typed references for its eleven
 * child views. inflate builds the view from LayoutIds.item_t_ssg_live_list_em and passes it to
 * bind. bind looks up each child by ID in a fixed order and stops at the first one that is
 * missing. When all are found, it constructs the binding and casts the given view itself to the
 * root; otherwise it throws with the resource name of the missing ID. Callers then reach the
 * children through the public final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.tool.component.ButtonComponent;

public final class LiveListItemBinding implements ViewBinding {
    @NonNull
    public final ButtonComponent clNotiCount;

    @NonNull
    public final ConstraintLayout clRepItem;

    /**
     * This is the view passed to bind. bind casts it, so a root of any other type fails with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProdUnitBottomBenefitView rvBottomMark;

    @NonNull
    public final SimpleDraweeView sdvImage;

    @NonNull
    public final SimpleDraweeView sdvImageRepItem;

    @NonNull
    public final AppCompatTextView tvBenefitSelling;

    @NonNull
    public final AppCompatTextView tvCategory;

    @NonNull
    public final AppCompatTextView tvDday;

    @NonNull
    public final AppCompatTextView tvRepItem;

    @NonNull
    public final AppCompatTextView tvRepPrice;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores views that have already been located and performs no lookups or checks itself, so
     * direct callers must pass the matching children.
     */
    public LiveListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent clNotiCount, @NonNull ConstraintLayout clRepItem, @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull SimpleDraweeView sdvImage, @NonNull SimpleDraweeView sdvImageRepItem, @NonNull AppCompatTextView tvBenefitSelling, @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvDday, @NonNull AppCompatTextView tvRepItem, @NonNull AppCompatTextView tvRepPrice, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clNotiCount = clNotiCount;
        this.clRepItem = clRepItem;
        this.rvBottomMark = rvBottomMark;
        this.sdvImage = sdvImage;
        this.sdvImageRepItem = sdvImageRepItem;
        this.tvBenefitSelling = tvBenefitSelling;
        this.tvCategory = tvCategory;
        this.tvDday = tvDday;
        this.tvRepItem = tvRepItem;
        this.tvRepPrice = tvRepPrice;
        this.tvTitle = tvTitle;
    }

    /**
     * Each nested level looks up one more child. The cast on each result assumes the layout
     * declares that ID with the matching view class.
     */
    @NonNull
    public static LiveListItemBinding bind(@NonNull View view) {
        // id is updated before every lookup, so on failure it still holds the ID that was not
        // found, for use in the error message.
        int id = ViewIds.clNotiCount;
        // findChildViewById searches the children of view and returns null when none carries the
        // ID.
        ButtonComponent clNotiCount = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        if(clNotiCount != null) {
            id = ViewIds.cl_repItem;
            ConstraintLayout clRepItem = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if(clRepItem != null) {
                id = ViewIds.rvBottomMark;
                ProdUnitBottomBenefitView rvBottomMark = (ProdUnitBottomBenefitView) ViewBindings.findChildViewById(
                    view,
                    id);
                if(rvBottomMark != null) {
                    id = ViewIds.sdvImage;
                    SimpleDraweeView sdvImage = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                    if(sdvImage != null) {
                        id = ViewIds.sdvImageRepItem;
                        SimpleDraweeView sdvImageRepItem = (SimpleDraweeView) ViewBindings.findChildViewById(
                            view,
                            id);
                        if(sdvImageRepItem != null) {
                            id = ViewIds.tvBenefitSelling;
                            AppCompatTextView tvBenefitSelling = (AppCompatTextView) ViewBindings.findChildViewById(
                                view,
                                id);
                            if(tvBenefitSelling != null) {
                                id = ViewIds.tvCategory;
                                AppCompatTextView tvCategory = (AppCompatTextView) ViewBindings.findChildViewById(
                                    view,
                                    id);
                                if(tvCategory != null) {
                                    id = ViewIds.tvDday;
                                    AppCompatTextView tvDday = (AppCompatTextView) ViewBindings.findChildViewById(
                                        view,
                                        id);
                                    if(tvDday != null) {
                                        id = ViewIds.tvRepItem;
                                        AppCompatTextView tvRepItem = (AppCompatTextView) ViewBindings.findChildViewById(
                                            view,
                                            id);
                                        if(tvRepItem != null) {
                                            id = ViewIds.tvRepPrice;
                                            AppCompatTextView tvRepPrice = (AppCompatTextView) ViewBindings.findChildViewById(
                                                view,
                                                id);
                                            if(tvRepPrice != null) {
                                                id = ViewIds.tvTitle;
                                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(
                                                    view,
                                                    id);
                                                if(tvTitle != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null views.
                                                    return new LiveListItemBinding(((ConstraintLayout)view), clNotiCount, clRepItem, rvBottomMark, sdvImage, sdvImageRepItem, tvBenefitSelling, tvCategory, tvDday, tvRepItem, tvRepPrice, tvTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if sdvImage is absent, id still equals ViewIds.sdvImage, so the message
        // names that resource. The exception signals a layout that does not match this binding.
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(id)));
    }

    /**
     * Passes no parent, so no container supplies layout parameters and the view stays detached.
     */
    @NonNull
    public static LiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return LiveListItemBinding.inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static LiveListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so inflate returns the item view
        // rather than the parent. The parent only supplies layout parameters.
        View view = inflater.inflate(LayoutIds.item_t_ssg_live_list_em, parent, false);
        // Attaching by hand keeps the inflated view as the value that bind casts to
        // ConstraintLayout.
        if(attachToParent) {
            parent.addView(view);
        }
        // Binding runs after attachment, so a missing child throws while the view is already
        // inside parent.
        return LiveListItemBinding.bind(view);
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
