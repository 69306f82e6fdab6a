/*
 * Binds the layout_pd_opt_bar_depth1_promotion layout, whose ConstraintLayout root holds a
 * promotion contents container, a SimpleDraweeView and two text views. bind looks up each required
 * child in a fixed order and stops at the first one missing, recording its ID so the thrown
 * exception can name it. On success the root is stored in both rootView and root. inflate creates
 * the view unattached, adds it to the parent when asked, then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View Binding objects for {@code layout_pd_opt_bar_depth1_promotion.xml}.
 */
public final class LayoutPdOptBarDepth1PromotionBinding implements ViewBinding {

    /**
     * The top view returned by getRoot; when built by bind it is the same object as root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutPromotionContents;

    /**
     * Filled by bind with the same ConstraintLayout as rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView sdvMembershipVer2;

    @NonNull
    public final TextView tvPromotionInfoTxt;

    @NonNull
    public final TextView tvPromotionInfoTxtPrefix;

    public LayoutPdOptBarDepth1PromotionBinding(@NonNull ConstraintLayout rootView2, @NonNull LinearLayout layoutPromotionContents2, @NonNull ConstraintLayout root2, @NonNull SimpleDraweeView sdvMembershipVer2, @NonNull TextView tvPromotionInfoTxt2, @NonNull TextView tvPromotionInfoTxtPrefix2) {
        this.rootView = rootView2;
        this.layoutPromotionContents = layoutPromotionContents2;
        this.root = root2;
        this.sdvMembershipVer2 = sdvMembershipVer2;
        this.tvPromotionInfoTxt = tvPromotionInfoTxt2;
        this.tvPromotionInfoTxtPrefix = tvPromotionInfoTxtPrefix2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPdOptBarDepth1PromotionBinding bind(@NonNull View rootView2) {
        // Set only on the failure path, to the ID of the first child not found.
        int id;
        int id2 = ViewIds.layout_promotion_contents;
        LinearLayout layoutPromotionContents2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id2);
        if (layoutPromotionContents2 != null) {
            // Cast only after the first child is found; a root of another type throws
            // ClassCastException here.
            ConstraintLayout root2 = (ConstraintLayout) rootView2;
            int id3 = ViewIds.sdvMembershipVer2;
            SimpleDraweeView sdvMembershipVer2 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView2, id3);
            if (sdvMembershipVer2 != null) {
                int id4 = ViewIds.tv_promotion_info_txt;
                TextView tvPromotionInfoTxt = (TextView) ViewBindings.findChildViewById(rootView2, id4);
                if (tvPromotionInfoTxt != null) {
                    int id5 = ViewIds.tv_promotion_info_txt_prefix;
                    TextView tvPromotionInfoTxtPrefix = (TextView) ViewBindings.findChildViewById(rootView2, id5);
                    if (tvPromotionInfoTxtPrefix != null) {
                        // root2 is passed twice, filling both rootView and root.
                        return new LayoutPdOptBarDepth1PromotionBinding(root2, layoutPromotionContents2, root2, sdvMembershipVer2, tvPromotionInfoTxt, tvPromotionInfoTxtPrefix);
                    }
                    // Each else branch records the ID whose lookup returned null; for example, if
                    // only the prefix text view is absent, id becomes id5 and the message names
                    // that resource.
                    id = id5;
                } else {
                    id = id4;
                }
            } else {
                id = id3;
            }
        } else {
            id = id2;
        }
        // Reached only when some lookup failed; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutPdOptBarDepth1PromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPdOptBarDepth1PromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind expects; the
        // parent only supplies layout params.
        View root2 = inflater.inflate(LayoutIds.layout_pd_opt_bar_depth1_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }
}
