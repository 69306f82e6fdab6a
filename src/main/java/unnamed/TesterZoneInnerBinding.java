/*
 * Holds typed references to the views of one inflated item layout, so callers reach each child
 * without repeated lookups. Both inflate methods create the view tree and pass it to bind, which
 * finds each required child by ID and builds the binding. Callers that already have an inflated
 * view can call bind directly. All fields are final and set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.viewlib.CountDownTextView;

/**
 * View binding for the {@code item_t_tester_zone_inner} layout.
 */
public final class TesterZoneInnerBinding implements ViewBinding {

    /**
     * The same view object as clRoot, since bind passes rootView for both; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatImageView ivBackground;
    @NonNull
    public final RelativeLayout rlTesterBtn;
    @NonNull
    public final SimpleDraweeView sdvBtnImage;
    @NonNull
    public final SimpleDraweeView sdvImage;
    @NonNull
    public final TextView tvBtnNm;
    @NonNull
    public final CountDownTextView tvCountDown;
    @NonNull
    public final AppCompatTextView tvMainTitle;
    @NonNull
    public final TextView tvPromotionEndDate;

    public TesterZoneInnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivBackground,
            @NonNull RelativeLayout rlTesterBtn, @NonNull SimpleDraweeView sdvBtnImage,
            @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvBtnNm,
            @NonNull CountDownTextView tvCountDown, @NonNull AppCompatTextView tvMainTitle,
            @NonNull TextView tvPromotionEndDate) {
        this.root = rootView;
        this.clRoot = clRoot;
        this.ivBackground = ivBackground;
        this.rlTesterBtn = rlTesterBtn;
        this.sdvBtnImage = sdvBtnImage;
        this.sdvImage = sdvImage;
        this.tvBtnNm = tvBtnNm;
        this.tvCountDown = tvCountDown;
        this.tvMainTitle = tvMainTitle;
        this.tvPromotionEndDate = tvPromotionEndDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TesterZoneInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so nothing is added to any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TesterZoneInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view afterwards, so the result is always the
        // inflated view rather than the parent. When attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_t_tester_zone_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TesterZoneInnerBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the ID that was not
        // found, and the code after the block reports it. A complete run returns from inside the
        // block and never reaches the throw.
        missingId: {
            // The root view is the clRoot view itself, so no lookup is needed. A root of another
            // type fails this cast with a ClassCastException.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.ivBackground;
            // The lookups run in a fixed order and stop at the first miss, so when several IDs are
            // absent only the earliest one, for example ivBackground, is reported.
            AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.rlTesterBtn;
            RelativeLayout rlTesterBtn = ViewBindings.findChildViewById(rootView, id);
            if (rlTesterBtn == null) {
                break missingId;
            }

            id = R.id.sdvBtnImage;
            SimpleDraweeView sdvBtnImage = ViewBindings.findChildViewById(rootView, id);
            if (sdvBtnImage == null) {
                break missingId;
            }

            id = R.id.sdvImage;
            SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
            if (sdvImage == null) {
                break missingId;
            }

            id = R.id.tvBtnNm;
            TextView tvBtnNm = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnNm == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            CountDownTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvMainTitle;
            AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = R.id.tvPromotionEndDate;
            TextView tvPromotionEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionEndDate == null) {
                break missingId;
            }

            // rootView is passed twice, once as the binding root and once as clRoot.
            return new TesterZoneInnerBinding((ConstraintLayout) rootView, clRoot, ivBackground,
                    rlTesterBtn, sdvBtnImage, sdvImage, tvBtnNm, tvCountDown, tvMainTitle,
                    tvPromotionEndDate);
        }
        // Converts the integer ID left by the break into its resource name for the message, so a
        // missing tvCountDown is reported by its name rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
