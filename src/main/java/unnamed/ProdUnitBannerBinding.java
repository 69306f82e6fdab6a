/*
 * Binds a banner layout to typed fields: three guidelines, a label container with vLabelBg and
 * label text, a spacer, a drawee view, a main title, two subtitles and a swipe view. inflate
 * builds the layout from its resource and passes the root to bind. bind finds each of the twelve
 * required children by id in a fixed order and creates the binding only when all of them are
 * present. If one is absent, bind stops there and throws NullPointerException carrying that view's
 * resource name. The order of lookups therefore decides which id is reported when several are
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.ProdUnitImageSwipeView;

public final class ProdUnitBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final Guideline glTop;

    @NonNull
    public final ConstraintLayout layoutLabel;

    @NonNull
    public final Space sTitleGap;

    @NonNull
    public final SimpleDraweeView sdBanner;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final AppCompatTextView tvMainTitle;

    @NonNull
    public final AppCompatTextView tvSubTitle01;

    @NonNull
    public final AppCompatTextView tvSubTitle02;

    @NonNull
    public final View vLabelBg;

    @NonNull
    public final ProdUnitImageSwipeView vSwipe;

    public ProdUnitBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLeft,
                                  @NonNull Guideline glRight, @NonNull Guideline glTop,
                                  @NonNull ConstraintLayout layoutLabel, @NonNull Space sTitleGap,
                                  @NonNull SimpleDraweeView sdBanner, @NonNull TextView tvLabel,
                                  @NonNull AppCompatTextView tvMainTitle,
                                  @NonNull AppCompatTextView tvSubTitle01,
                                  @NonNull AppCompatTextView tvSubTitle02, @NonNull View vLabelBg,
                                  @NonNull ProdUnitImageSwipeView vSwipe) {
        this.rootView = rootView;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.glTop = glTop;
        this.layoutLabel = layoutLabel;
        this.sTitleGap = sTitleGap;
        this.sdBanner = sdBanner;
        this.tvLabel = tvLabel;
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitle01 = tvSubTitle01;
        this.tvSubTitle02 = tvSubTitle02;
        this.vLabelBg = vLabelBg;
        this.vSwipe = vSwipe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not
     * attached.
     */
    @NonNull
    public static ProdUnitBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProdUnitBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, because with true the
        // inflater returns the parent instead of the inflated root. Here parent only supplies
        // layout params, and the view is added by hand below, so bind always receives the inflated
        // root.
        @NonNull View root = inflater.inflate(LayoutIds.item_t_together_item_02, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProdUnitBannerBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path knows which id failed.
        int id;
        // Labeled block: any failed lookup breaks out past the return to the error code below,
        // while a successful run returns from inside the block.
        missingId:
        {
            // Lookups run in the same order as the fields and search only under rootView.
            id = ResourceIds.glLeft;
            final Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
            if (glLeft == null) {
                break missingId;
            }

            id = ResourceIds.glRight;
            final Guideline glRight = ViewBindings.findChildViewById(rootView, id);
            if (glRight == null) {
                break missingId;
            }

            id = ResourceIds.glTop;
            final Guideline glTop = ViewBindings.findChildViewById(rootView, id);
            if (glTop == null) {
                break missingId;
            }

            id = ResourceIds.layoutLabel;
            final ConstraintLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
            if (layoutLabel == null) {
                break missingId;
            }

            id = ResourceIds.sTitleGap;
            final Space sTitleGap = ViewBindings.findChildViewById(rootView, id);
            if (sTitleGap == null) {
                break missingId;
            }

            id = ResourceIds.sdBanner;
            final SimpleDraweeView sdBanner = ViewBindings.findChildViewById(rootView, id);
            if (sdBanner == null) {
                break missingId;
            }

            id = ResourceIds.tvLabel;
            final TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = ResourceIds.tvMainTitle;
            final AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = ResourceIds.tvSubTitle01;
            final AppCompatTextView tvSubTitle01 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle01 == null) {
                break missingId;
            }

            id = ResourceIds.tvSubTitle02;
            final AppCompatTextView tvSubTitle02 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle02 == null) {
                break missingId;
            }

            id = ResourceIds.vLabelBg;
            final View vLabelBg = ViewBindings.findChildViewById(rootView, id);
            if (vLabelBg == null) {
                break missingId;
            }

            id = ResourceIds.vSwipe;
            final ProdUnitImageSwipeView vSwipe = ViewBindings.findChildViewById(rootView, id);
            if (vSwipe == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException here even when every child was found.
            return new ProdUnitBannerBinding((ConstraintLayout) rootView, glLeft, glRight, glTop,
                    layoutLabel, sTitleGap, sdBanner, tvLabel, tvMainTitle, tvSubTitle01,
                    tvSubTitle02, vLabelBg, vSwipe);
        }
        // Resolves the id recorded last, which is the one whose lookup failed.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
