/*
 * Holds the views of one inflated rolling-banner layout: a ConstraintLayout root with two
 * ButtonComponents, a LinearLayout, a StickyLayout, two TextViews and a GlobalRollingViewPager.
 * inflate builds the view tree and passes it to bind. bind looks up all seven children by id and
 * either builds a binding from them or throws naming the first one that is missing. The
 * constructor only stores the references in public final fields, and getRoot returns the root.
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

import com.tool.component.ButtonComponent;
import com.tool.sticky.StickyLayout;
import com.tool.viewpager2.GlobalRollingViewPager;

public final class RollingBannerBinding5 implements ViewBinding {

    @NonNull
    public static RollingBannerBinding5 bind(@NonNull View rootView) {
        int id;
        // Each step writes the id it is about to search into id before the lookup, so breaking out
        // of the block on the first null leaves id set to the missing view and the exception below
        // can name it.
        missingId: {
            id = ViewIds.btnAll;
            // findChildViewById is generic, so each result takes the type of its variable with no
            // written cast; a view of another class fails at this assignment with
            // ClassCastException.
            final ButtonComponent inflateButtonComponentAll = ViewBindings.findChildViewById(rootView, id);
            if (inflateButtonComponentAll == null) break missingId;

            id = ViewIds.btnPlayPause;
            final ButtonComponent inflateButtonComponentPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (inflateButtonComponentPlayPause == null) break missingId;

            id = ViewIds.layoutController;
            final LinearLayout inflateLayoutController = ViewBindings.findChildViewById(rootView, id);
            if (inflateLayoutController == null) break missingId;

            id = ViewIds.layoutSticky;
            final StickyLayout inflateLayoutSticky = ViewBindings.findChildViewById(rootView, id);
            if (inflateLayoutSticky == null) break missingId;

            id = ViewIds.tvAllPage;
            final TextView inflateTextViewAllPage = ViewBindings.findChildViewById(rootView, id);
            if (inflateTextViewAllPage == null) break missingId;

            id = ViewIds.tvCurrPage;
            final TextView inflateTextViewCurrPage = ViewBindings.findChildViewById(rootView, id);
            if (inflateTextViewCurrPage == null) break missingId;

            id = ViewIds.vpRollingPager;
            final GlobalRollingViewPager inflateViewPager = ViewBindings.findChildViewById(rootView, id);
            if (inflateViewPager == null) break missingId;

            // Only reached when all seven lookups succeed; the root must itself be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new RollingBannerBinding5((ConstraintLayout) rootView, inflateButtonComponentAll, inflateButtonComponentPlayPause, inflateLayoutController, inflateLayoutSticky, inflateTextViewAllPage, inflateTextViewCurrPage, inflateViewPager);
        }
        // getResourceName turns the numeric id back into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RollingBannerBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RollingBannerBinding5 inflate(@NonNull LayoutInflater layoutInflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        final int inflateViewIds = LayoutIds.item_t_pm_rolling_banner_br;
        // The view is inflated without attaching and added afterwards, so object is always the
        // inflated view; when attachToRoot is true, root must be non-null or addView throws.
        View object = layoutInflater.inflate(inflateViewIds, root, false);
        if (attachToRoot) {
            root.addView(object);
        }
        return bind(object);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Arguments map one to one onto the fields in lookup order; container becomes
     * layoutController.
     */
    public RollingBannerBinding5(@NonNull ConstraintLayout rootView,
                                  @NonNull ButtonComponent btnComponentAll,
                                  @NonNull ButtonComponent btnComponentPlayPause,
                                  @NonNull LinearLayout container,
                                  @NonNull StickyLayout layoutSticky,
                                  @NonNull TextView textViewAllPage,
                                  @NonNull TextView textViewCurrPage,
                                  @NonNull GlobalRollingViewPager viewPager) {
        this.rootView = rootView;
        this.btnAll = btnComponentAll;
        this.btnPlayPause = btnComponentPlayPause;
        this.layoutController = container;
        this.layoutSticky = layoutSticky;
        this.tvAllPage = textViewAllPage;
        this.tvCurrPage = textViewCurrPage;
        this.vpRollingPager = viewPager;
    }

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ButtonComponent btnAll;
    @NonNull
    public final ButtonComponent btnPlayPause;
    @NonNull
    public final LinearLayout layoutController;
    @NonNull
    public final StickyLayout layoutSticky;
    @NonNull
    public final TextView tvAllPage;
    @NonNull
    public final TextView tvCurrPage;
    @NonNull
    public final GlobalRollingViewPager vpRollingPager;
}
