/*
 * Holds typed references to the views of one rolling-banner item layout, whose root must be a
 * ConstraintLayout. Callers either inflate the layout through inflate, which then calls bind, or
 * call bind on an already inflated view. bind looks up each required child by id, and the
 * constructor only stores what bind found. Because every child is required, bind returns a binding
 * only when all eleven children were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.ad.AdIconView;
import com.tool.component.LabelComponent;
import com.video.view.AutoVideoView;

public final class RollingBannerItemBinding3 implements ViewBinding {
    /**
     * The layout's own root view, which getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AutoVideoView avvVideo;

    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final AdIconView ivAdIcon;

    @NonNull
    public final LabelComponent lcBrand;

    @NonNull
    public final Space sBottom;

    @NonNull
    public final Space sMiddle;

    @NonNull
    public final TextView tvMainCopy;

    @NonNull
    public final TextView tvMainCopy2;

    @NonNull
    public final TextView tvSubCopy;

    @NonNull
    public final TextView tvSubCopy2;

    /**
     * Stores the views as given without checking them; bind is the path that guarantees each one
     * was found.
     */
    public RollingBannerItemBinding3(
            @NonNull ConstraintLayout root,
            @NonNull AutoVideoView avvVideo,
            @NonNull Guideline glLeft,
            @NonNull Guideline glRight,
            @NonNull AdIconView ivAdIcon,
            @NonNull LabelComponent lcBrand,
            @NonNull Space sBottom,
            @NonNull Space sMiddle,
            @NonNull TextView tvMainCopy,
            @NonNull TextView tvMainCopy2,
            @NonNull TextView tvSubCopy,
            @NonNull TextView tvSubCopy2
    ) {
        this.root = root;
        this.avvVideo = avvVideo;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.ivAdIcon = ivAdIcon;
        this.lcBrand = lcBrand;
        this.sBottom = sBottom;
        this.sMiddle = sMiddle;
        this.tvMainCopy = tvMainCopy;
        this.tvMainCopy2 = tvMainCopy2;
        this.tvSubCopy = tvSubCopy;
        this.tvSubCopy2 = tvSubCopy2;
    }

    /**
     * Looks up the eleven required children of rootView in a fixed order and stops at the first
     * one that is missing. It also casts rootView itself to ConstraintLayout, so a root of any
     * other type throws ClassCastException.
     */
    @NonNull
    public static RollingBannerItemBinding3 bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a failed lookup it still names the
        // missing view for the error message.
        int id;
        id = ViewIds.avvVideo;
        AutoVideoView avvVideo = (AutoVideoView) ViewBindings.findChildViewById(rootView, id);

        // Each nested check goes on only if the previous view was found; for example, if glLeft is
        // missing, id still holds ViewIds.glLeft and control falls through to the throw below.
        if (avvVideo != null) {
            id = ViewIds.glLeft;
            Guideline glLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);

            if (glLeft != null) {
                id = ViewIds.glRight;
                Guideline glRight = (Guideline) ViewBindings.findChildViewById(rootView, id);

                if (glRight != null) {
                    id = ViewIds.ivAdIcon;
                    AdIconView ivAdIcon = (AdIconView) ViewBindings.findChildViewById(rootView, id);

                    if (ivAdIcon != null) {
                        id = ViewIds.lcBrand;
                        LabelComponent lcBrand = (LabelComponent) ViewBindings.findChildViewById(rootView, id);

                        if (lcBrand != null) {
                            id = ViewIds.sBottom;
                            Space sBottom = (Space) ViewBindings.findChildViewById(rootView, id);

                            if (sBottom != null) {
                                id = ViewIds.sMiddle;
                                Space sMiddle = (Space) ViewBindings.findChildViewById(rootView, id);

                                if (sMiddle != null) {
                                    id = ViewIds.tvMainCopy;
                                    TextView tvMainCopy = (TextView) ViewBindings.findChildViewById(rootView, id);

                                    if (tvMainCopy != null) {
                                        id = ViewIds.tvMainCopy2;
                                        TextView tvMainCopy2 = (TextView) ViewBindings.findChildViewById(rootView, id);

                                        if (tvMainCopy2 != null) {
                                            id = ViewIds.tvSubCopy;
                                            TextView tvSubCopy = (TextView) ViewBindings.findChildViewById(rootView, id);

                                            if (tvSubCopy != null) {
                                                id = ViewIds.tvSubCopy2;
                                                TextView tvSubCopy2 = (TextView) ViewBindings.findChildViewById(rootView, id);

                                                if (tvSubCopy2 != null) {
                                                    // Reached only when all eleven lookups returned a
                                                    // view.
                                                    return new RollingBannerItemBinding3(
                                                            (ConstraintLayout) rootView,
                                                            avvVideo,
                                                            glLeft,
                                                            glRight,
                                                            ivAdIcon,
                                                            lcBrand,
                                                            sBottom,
                                                            sMiddle,
                                                            tvMainCopy,
                                                            tvMainCopy2,
                                                            tvSubCopy,
                                                            tvSubCopy2
                                                    );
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

        // Turns the failed id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException instead of a null return, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static RollingBannerItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RollingBannerItemBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout that this binding's ids belong to; bind throws if it lacks any of the
        // looked-up views.
        int layoutId = LayoutIds.item_t_layer_rolling_banner_inner;
        // Passes parent so that its layout parameters can be applied, but never lets the inflater
        // attach; attaching is done by hand below.
        View rootView = inflater.inflate(layoutId, parent, false);

        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Binding happens after attaching, so a missing view throws with the root already added to
        // the parent.
        return bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
