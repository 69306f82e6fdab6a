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

    @NonNull
    public static LiveListItemBinding bind(@NonNull View view) {
        int id = ViewIds.clNotiCount;
        ButtonComponent buttonComponent = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        if(buttonComponent != null) {
            id = ViewIds.cl_repItem;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if(constraintLayout != null) {
                id = ViewIds.rvBottomMark;
                ProdUnitBottomBenefitView prodUnitBottomBenefitView = (ProdUnitBottomBenefitView) ViewBindings.findChildViewById(
                    view,
                    id);
                if(prodUnitBottomBenefitView != null) {
                    id = ViewIds.sdvImage;
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                    if(simpleDraweeView != null) {
                        id = ViewIds.sdvImageRepItem;
                        SimpleDraweeView simpleDraweeView1 = (SimpleDraweeView) ViewBindings.findChildViewById(
                            view,
                            id);
                        if(simpleDraweeView1 != null) {
                            id = ViewIds.tvBenefitSelling;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(
                                view,
                                id);
                            if(appCompatTextView != null) {
                                id = ViewIds.tvCategory;
                                AppCompatTextView appCompatTextView1 = (AppCompatTextView) ViewBindings.findChildViewById(
                                    view,
                                    id);
                                if(appCompatTextView1 != null) {
                                    id = ViewIds.tvDday;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(
                                        view,
                                        id);
                                    if(appCompatTextView2 != null) {
                                        id = ViewIds.tvRepItem;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(
                                            view,
                                            id);
                                        if(appCompatTextView3 != null) {
                                            id = ViewIds.tvRepPrice;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(
                                                view,
                                                id);
                                            if(appCompatTextView4 != null) {
                                                id = ViewIds.tvTitle;
                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(
                                                    view,
                                                    id);
                                                if(appCompatTextView5 != null) {
                                                    return new LiveListItemBinding(((ConstraintLayout)view), buttonComponent, constraintLayout, prodUnitBottomBenefitView, simpleDraweeView, simpleDraweeView1, appCompatTextView, appCompatTextView1, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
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
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return LiveListItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static LiveListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.item_t_ssg_live_list_em, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return LiveListItemBinding.bind(view);
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
