/*
 * Binds the video banner item layout: a ConstraintLayout root with an AutoVideoView, an arrow
 * ButtonComponent, two Guidelines, main and sub title TextViews and an AdIconView. inflate always
 * creates the view detached and attaches it only on request. bind then checks all seven children
 * in declaration order and either returns a fully populated binding or throws for the first child
 * it could not find. Callers therefore never see a binding with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.ad.AdIconView;
import com.tool.component.ButtonComponent;
import com.video.view.AutoVideoView;

public final class ItemCategoryVodBanrBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AutoVideoView avvVideo;

    @NonNull
    public final ButtonComponent btnArrow;

    /**
     * The guidelines are bound like every other child, so a layout without them fails bind even
     * though they draw nothing.
     */
    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final AdIconView vAdIcon;

    public ItemCategoryVodBanrBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoVideoView avvVideo, @NonNull ButtonComponent btnArrow,
            @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull TextView tvMainTitle,
            @NonNull TextView tvSubTitle, @NonNull AdIconView vAdIcon) {
        this.rootView = rootView;
        this.avvVideo = avvVideo;
        this.btnArrow = btnArrow;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitle = tvSubTitle;
        this.vAdIcon = vAdIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryVodBanrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryVodBanrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent's layout params shape the root without
        // attaching it. addView does the attaching, and it needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_category_vod_banr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryVodBanrBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. For example, if the first four views resolve and
        // tvMainTitle does not, id is ViewIds.tvMainTitle when the block breaks.
        int id;
        missingId: {
            // Lookups run in a fixed order, and the first miss stops the rest, so only one missing
            // id is ever reported even if several are absent.
            id = ViewIds.avvVideo;
            AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
            if (avvVideo == null) {
                break missingId;
            }

            id = ViewIds.btnArrow;
            ButtonComponent btnArrow = ViewBindings.findChildViewById(rootView, id);
            if (btnArrow == null) {
                break missingId;
            }

            id = ViewIds.glLeft;
            Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
            if (glLeft == null) {
                break missingId;
            }

            id = ViewIds.glRight;
            Guideline glRight = ViewBindings.findChildViewById(rootView, id);
            if (glRight == null) {
                break missingId;
            }

            id = ViewIds.tvMainTitle;
            TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = ViewIds.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = ViewIds.vAdIcon;
            AdIconView vAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (vAdIcon == null) {
                break missingId;
            }

            // Constructor arguments must stay in the same order as the parameters. The cast needs
            // the layout root to be a ConstraintLayout.
            return new ItemCategoryVodBanrBinding((ConstraintLayout) rootView, avvVideo, btnArrow,
                    glLeft, glRight, tvMainTitle, tvSubTitle, vAdIcon);
        }
        // Reached only by a break; getResourceName maps the numeric id back to its resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
