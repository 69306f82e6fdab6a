/*
 * Gives typed, non-null access to the views of the list_item_deal_selected_option_new row: a
 * LinearLayout root plus eighteen children found by id. The static inflate methods build that view
 * tree and hand it to bind. bind looks up each child in a fixed order and either returns a
 * complete binding or throws, naming the first missing id. Both root and rootLayout hold the root
 * view itself. The binding stores references only; callers read and change the views through its
 * public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once, so to bind a different row view, call bind again on it.
 */
public final class DealOptionRowBinding implements ViewBinding {

    /**
     * The outermost LinearLayout, returned by getRoot; bind places the same object in rootLayout.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * bind checks this view first, so a layout without it fails before any other lookup.
     */
    @NonNull
    public final LinearLayout aPdBoxLayout;

    /**
     * 숫자
     */
    @NonNull
    public final TextView count;

    /**
     * Like every child field, this is non-null in any instance that bind returns.
     */
    @NonNull
    public final ImageView del;

    /**
     * 하
     */
    @NonNull
    public final FrameLayout down;

    /**
     * 추가 레이아웃
     */
    @NonNull
    public final FrameLayout layoutAdditional;

    /**
     * 개수 레이아웃
     */
    @NonNull
    public final LinearLayout layoutCountControl;

    /**
     * 패딩 레이아웃
     */
    @NonNull
    public final FrameLayout layoutPadding;

    /**
     * 구매 이익 정보
     */
    @NonNull
    public final ConstraintLayout layoutPurchProfitInfo;

    /**
     * 구매 이익 단일
     */
    @NonNull
    public final FrameLayout layoutPurchProfitInfoSingle;

    /**
     * 사용자 입력 레이아웃
     */
    @NonNull
    public final LinearLayout layoutUserInput;

    /**
     * 가격
     */
    @NonNull
    public final TextView price;

    /**
     * 가로
     */
    @NonNull
    public final ProgressBar progressHorizontal;

    /**
     * 루트 레이아웃
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * 추가 정보
     */
    @NonNull
    public final TextView tvAdditionalTxt;

    /**
     * 이름
     */
    @NonNull
    public final TextView tvName;

    /**
     * 구매 이익
     */
    @NonNull
    public final TextView tvPurchProfitInfoTxt;

    /**
     * 구매 이익 단일
     */
    @NonNull
    public final TextView tvPurchProfitSingleTxt;

    /**
     * 통화
     */
    @NonNull
    public final TextView tvWon;

    /**
     * 업
     */
    @NonNull
    public final FrameLayout up;

    /**
     * Assigns each argument to the field of the same name, without null or consistency checks;
     * direct callers must pass views from a single row, as bind does.
     */
    public DealOptionRowBinding(@NonNull LinearLayout root, @NonNull LinearLayout aPdBoxLayout,
            @NonNull TextView count, @NonNull ImageView del, @NonNull FrameLayout down,
            @NonNull FrameLayout layoutAdditional, @NonNull LinearLayout layoutCountControl,
            @NonNull FrameLayout layoutPadding,
            @NonNull ConstraintLayout layoutPurchProfitInfo,
            @NonNull FrameLayout layoutPurchProfitInfoSingle,
            @NonNull LinearLayout layoutUserInput, @NonNull TextView price,
            @NonNull ProgressBar progressHorizontal, @NonNull LinearLayout rootLayout,
            @NonNull TextView tvAdditionalTxt, @NonNull TextView tvName,
            @NonNull TextView tvPurchProfitInfoTxt,
            @NonNull TextView tvPurchProfitSingleTxt, @NonNull TextView tvWon,
            @NonNull FrameLayout up) {
        this.root = root;
        this.aPdBoxLayout = aPdBoxLayout;
        this.count = count;
        this.del = del;
        this.down = down;
        this.layoutAdditional = layoutAdditional;
        this.layoutCountControl = layoutCountControl;
        this.layoutPadding = layoutPadding;
        this.layoutPurchProfitInfo = layoutPurchProfitInfo;
        this.layoutPurchProfitInfoSingle = layoutPurchProfitInfoSingle;
        this.layoutUserInput = layoutUserInput;
        this.price = price;
        this.progressHorizontal = progressHorizontal;
        // When built by bind, this is the same object as root, so changes made through either
        // field reach the one view.
        this.rootLayout = rootLayout;
        this.tvAdditionalTxt = tvAdditionalTxt;
        this.tvName = tvName;
        this.tvPurchProfitInfoTxt = tvPurchProfitInfoTxt;
        this.tvPurchProfitSingleTxt = tvPurchProfitSingleTxt;
        this.tvWon = tvWon;
        this.up = up;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DealOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the layout params declared on the row's XML
        // root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DealOptionRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can generate layout params for the root, while attachToRoot
        // false makes inflate return the row itself for bind.
        View root = inflater.inflate(LayoutIds.list_item_deal_selected_option_new, parent, false);
        if (attachToParent) {
            // This line is reached only when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the field order, and the first absent id ends the search, so a failure names
     * only one missing view even when several are absent.
     */
    @NonNull
    public static DealOptionRowBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        // Each failed check jumps out of this labeled block with id still set to the id that
        // failed, skipping the return.
        missingId: {
            id = ViewIds.a_pd_box_layout;
            LinearLayout aPdBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (aPdBoxLayout == null) {
                break missingId;
            }

            id = ViewIds.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = ViewIds.del;
            ImageView del = ViewBindings.findChildViewById(rootView, id);
            if (del == null) {
                break missingId;
            }

            id = ViewIds.down;
            FrameLayout down = ViewBindings.findChildViewById(rootView, id);
            if (down == null) {
                break missingId;
            }

            id = ViewIds.layout_additional;
            FrameLayout layoutAdditional = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdditional == null) {
                break missingId;
            }

            id = ViewIds.layout_count_control;
            LinearLayout layoutCountControl = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountControl == null) {
                break missingId;
            }

            id = ViewIds.layout_padding;
            FrameLayout layoutPadding = ViewBindings.findChildViewById(rootView, id);
            if (layoutPadding == null) {
                break missingId;
            }

            id = ViewIds.layout_purch_profit_info;
            ConstraintLayout layoutPurchProfitInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPurchProfitInfo == null) {
                break missingId;
            }

            id = ViewIds.layout_purch_profit_info_single;
            FrameLayout layoutPurchProfitInfoSingle = ViewBindings.findChildViewById(rootView, id);
            if (layoutPurchProfitInfoSingle == null) {
                break missingId;
            }

            id = ViewIds.layout_user_input;
            LinearLayout layoutUserInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserInput == null) {
                break missingId;
            }

            id = ViewIds.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = ViewIds.progress_horizontal;
            ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (progressHorizontal == null) {
                break missingId;
            }

            // rootLayout is the root itself, not a child, so it needs no lookup or null check; the
            // cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = ViewIds.tv_additional_txt;
            TextView tvAdditionalTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalTxt == null) {
                break missingId;
            }

            id = ViewIds.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = ViewIds.tv_purch_profit_info_txt;
            TextView tvPurchProfitInfoTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchProfitInfoTxt == null) {
                break missingId;
            }

            id = ViewIds.tv_purch_profit_single_txt;
            TextView tvPurchProfitSingleTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchProfitSingleTxt == null) {
                break missingId;
            }

            // For example, if the layout lacks tv_won, every lookup through
            // tv_purch_profit_single_txt succeeds, id becomes ViewIds.tv_won, the null check
            // breaks out, and the exception names tv_won.
            id = ViewIds.tv_won;
            TextView tvWon = ViewBindings.findChildViewById(rootView, id);
            if (tvWon == null) {
                break missingId;
            }

            id = ViewIds.up;
            FrameLayout up = ViewBindings.findChildViewById(rootView, id);
            if (up == null) {
                break missingId;
            }

            // rootView is cast again for root, so root and rootLayout refer to the same
            // LinearLayout.
            return new DealOptionRowBinding((LinearLayout) rootView, aPdBoxLayout, count, del,
                    down, layoutAdditional, layoutCountControl, layoutPadding,
                    layoutPurchProfitInfo, layoutPurchProfitInfoSingle, layoutUserInput, price,
                    progressHorizontal, rootLayout, tvAdditionalTxt, tvName, tvPurchProfitInfoTxt,
                    tvPurchProfitSingleTxt, tvWon, up);
        }
        // Converts the failing id to its resource name; if the id is absent from the resources,
        // Resources.NotFoundException is thrown here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException reports a layout that lacks a view this binding declares non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
