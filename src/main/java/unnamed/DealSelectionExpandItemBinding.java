package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of the view_deal_cmpt_selection_expand_item layout. Instances made by bind have
 * every field set to a view that was actually found.
 */
public final class DealSelectionExpandItemBinding implements ViewBinding {
    @NonNull
    public final Group gpCount;
    @NonNull
    public final SimpleDraweeView sdItemImg;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDot;
    @NonNull
    public final AppCompatTextView tvItemNum;
    @NonNull
    public final TextView tvProductNm;
    @NonNull
    public final TextView tvProductNum;
    @NonNull
    public final TextView tvProductTxt;
    @NonNull
    public final TextView tvSoldOut;
    @NonNull
    public final View vDivider;
    @NonNull
    public final View vSelection;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores the views as given, without checking them. Only bind verifies that each one exists.
     */
    public DealSelectionExpandItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Group group, @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull View view, @NonNull View view2) {
        this.root = constraintLayout;
        this.gpCount = group;
        this.sdItemImg = simpleDraweeView;
        this.tvCount = textView;
        this.tvDot = textView2;
        this.tvItemNum = appCompatTextView;
        this.tvProductNm = textView3;
        this.tvProductNum = textView4;
        this.tvProductTxt = textView5;
        this.tvSoldOut = textView6;
        this.vDivider = view;
        this.vSelection = view2;
    }

    @NonNull
    public static DealSelectionExpandItemBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so when a lookup fails, the thrown
        // message can name that view.
        int i = ViewIds.gpCount;
        Group group = (Group) ViewBindings.findChildViewById(view, i);
        if (group != null) {
            i = ViewIds.sdItemImg;
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
            if (simpleDraweeView != null) {
                i = ViewIds.tvCount;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ViewIds.tvDot;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = ViewIds.tvItemNum;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView != null) {
                            i = ViewIds.tvProductNm;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = ViewIds.tvProductNum;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = ViewIds.tvProductTxt;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView5 != null) {
                                        i = ViewIds.tvSoldOut;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView6 != null) {
                                            i = ViewIds.vDivider;
                                            View findChildViewById = ViewBindings.findChildViewById(view, i);
                                            if (findChildViewById != null) {
                                                i = ViewIds.vSelection;
                                                View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                                                if (findChildViewById2 != null) {
                                                    return new DealSelectionExpandItemBinding((ConstraintLayout) view, group, simpleDraweeView, textView, textView2, appCompatTextView, textView3, textView4, textView5, textView6, findChildViewById, findChildViewById2);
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
        // Reached only when a lookup returned null. For example, if tvDot is absent, the message
        // names tvDot and the later ids are never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DealSelectionExpandItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DealSelectionExpandItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false even when attaching. With true, inflate would return the
        // parent, and bind would search the wrong root.
        View inflate = layoutInflater.inflate(LayoutIds.view_deal_cmpt_selection_expand_item, viewGroup, false);
        // Passing true with a null parent throws NullPointerException here.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
