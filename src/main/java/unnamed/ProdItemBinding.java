/*
 * View binding for a product item layout built on a ConstraintLayout. inflate creates the view
 * tree from LayoutIds.item_t_together_item_03_inner and hands it to bind, which looks up each of
 * ten required children by id in a fixed order. When every lookup succeeds, bind wraps the root
 * and the children in a binding whose fields are final. The first child found missing stops the
 * lookups and raises a NullPointerException that names that child's resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;

/**
 * 상품 Inner 영역 Binding 클래스
 *
 */
public final class ProdItemBinding implements ViewBinding {
    /**
     * 상품 Inner 영역
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * 혜택 마크 표시 View
     */
    @NonNull
    public final ProdUnitBottomBenefitView rvBottomMark;
    /**
     * 상품 대표 이미지
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvProdImg;
    /**
     * 브랜드명 표시 Text
     */
    @NonNull
    public final TextView tvBrandNm;
    /**
     * 상품 가격 좌측 할인율 표시 Text
     */
    @NonNull
    public final TextView tvDcRateLeft;
    /**
     * 상품 가격 우측 할인율 표시 Text
     */
    @NonNull
    public final TextView tvDcRateRight;
    /**
     * 상품명 표시 Text
     */
    @NonNull
    public final TextView tvItemNm;
    /**
     * 상품 가격 표시 Text
     */
    @NonNull
    public final TextView tvPrice;
    /**
     * Dim 영역
     */
    @NonNull
    public final View vDim;
    /**
     * LEFT Margin 설정 View
     */
    @NonNull
    public final View vLeftMargin;

    /**
     * RIGHT Margin 설정 View
     */
    @NonNull
    public final View vRightMargin;

    /**
     * Only stores the views; bind is the path that checks every one exists before calling this.
     */
    public ProdItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root,
                @NonNull ProdUnitBottomBenefitView rvBottomMark,
                @NonNull com.facebook.drawee.view.SimpleDraweeView sdvProdImg,
                @NonNull TextView tvBrandNm,
                @NonNull TextView tvDcRateLeft,
                @NonNull TextView tvDcRateRight,
                @NonNull TextView tvItemNm,
                @NonNull TextView tvPrice,
                @NonNull View vDim,
                @NonNull View vLeftMargin,
                @NonNull View vRightMargin) {
        this.root = root;
        this.rvBottomMark = rvBottomMark;
        this.sdvProdImg = sdvProdImg;
        this.tvBrandNm = tvBrandNm;
        this.tvDcRateLeft = tvDcRateLeft;
        this.tvDcRateRight = tvDcRateRight;
        this.tvItemNm = tvItemNm;
        this.tvPrice = tvPrice;
        this.vDim = vDim;
        this.vLeftMargin = vLeftMargin;
        this.vRightMargin = vRightMargin;
    }

    /**
     * Returns the same ConstraintLayout that bind received as rootView.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static ProdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ProdItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
        ) {
        // Inflating with attachToRoot false still lets parent supply layout params, and keeps root
        // as the returned view so it can be bound and attached by hand.
        View root = inflater.inflate(LayoutIds.item_t_together_item_03_inner, parent, false);
        if (attachToParent) {
            // Attached only after inflation, so the inflated root is what gets added and bound.
            parent.addView(root);
        }
        return ProdItemBinding.bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, since it is cast to one on success.
     * ViewBindings.findChildViewById searches rootView's descendants for each id.
     */
    @NonNull
    public static ProdItemBinding bind(@NonNull View rootView) {
        // nestedRecyclerViewId always holds the id of the lookup in progress; it is set before
        // each search so that, on failure, it still names the child that was absent.
        int nestedRecyclerViewId = ViewIds.rvBottomMark;
        ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, nestedRecyclerViewId);

        // Each check guards all later lookups: if tvBrandNm is absent, the search stops with
        // nestedRecyclerViewId equal to ViewIds.tvBrandNm, and no later ids are tried.
        if (rvBottomMark != null) {
            nestedRecyclerViewId = ViewIds.sdvProdImg;
            com.facebook.drawee.view.SimpleDraweeView sdvProdImg = ViewBindings.findChildViewById(rootView, nestedRecyclerViewId);
            if (sdvProdImg != null) {
                nestedRecyclerViewId = ViewIds.tvBrandNm;
                TextView tvBrandNm = ViewBindings.findChildViewById(rootView, nestedRecyclerViewId);
                if (tvBrandNm != null) {
                    nestedRecyclerViewId = ViewIds.tvDcRateLeft;
                    TextView tvDcRateLeft = ViewBindings.findChildViewById(rootView, nestedRecyclerViewId);
                    if (tvDcRateLeft != null) {
                        nestedRecyclerViewId = ViewIds.tvDcRateRight;
                        TextView tvDcRateRight = ViewBindings.findChildViewById(rootView, nestedRecyclerViewId);
                        if (tvDcRateRight != null) {
                            nestedRecyclerViewId = ViewIds.tvItemNm;
                            TextView tvItemNm = ViewBindings.findChildViewById(rootView, nestedRecyclerViewId);
                            if (tvItemNm != null) {
                                nestedRecyclerViewId = ViewIds.tvPrice;
                                TextView tvPrice = ViewBindings.findChildViewById(rootView, nestedRecyclerViewId);
                                if (tvPrice != null) {
                                    nestedRecyclerViewId = ViewIds.vDim;
                                    View vDim = ViewBindings.findChildViewById(rootView, nestedRecyclerViewId);
                                    if (vDim != null) {
                                        nestedRecyclerViewId = ViewIds.vLeftMargin;
                                        View vLeftMargin = ViewBindings.findChildViewById(rootView, nestedRecyclerViewId);
                                        if (vLeftMargin != null) {
                                            nestedRecyclerViewId = ViewIds.vRightMargin;
                                            View vRightMargin = ViewBindings.findChildViewById(rootView, nestedRecyclerViewId);
                                            if (vRightMargin != null) {
                                                // Reached only when all ten children were found; the
                                                // order of arguments matches the constructor
                                                // parameters.
                                                return new ProdItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                                                        rvBottomMark,
                                                        sdvProdImg,
                                                        tvBrandNm,
                                                        tvDcRateLeft,
                                                        tvDcRateRight,
                                                        tvItemNm,
                                                        tvPrice,
                                                        vDim,
                                                        vLeftMargin,
                                                        vRightMargin);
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
        // getResourceName turns the last id tried into its resource name for the message; this
        // line runs only after some lookup returned null.
        String missingId = rootView.getResources().getResourceName(nestedRecyclerViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
