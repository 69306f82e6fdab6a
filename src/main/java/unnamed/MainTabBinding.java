/*
 * Holds typed references to the views of the view_mall_main_tab layout so callers avoid repeated
 * lookups. Either inflate overload inflates the layout, optionally attaches it to a parent, and
 * hands the root to bind. bind resolves each required child by id in a fixed order and builds the
 * immutable binding. If any child is absent, bind throws a NullPointerException naming that id's
 * resource, so a layout edit that drops or renames a view fails at bind time rather than later on
 * use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.mallmain.view.MainTabIndicatorView;
import com.minolio.feature.mallmain.view.MainTabTextView;

public final class MainTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier bMenuLeft;

    @NonNull
    public final Barrier bMenuRight;

    /**
     * Not a child lookup: bind fills this with the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout rlMain;

    @NonNull
    public final SimpleDraweeView sdMenuImg;

    @NonNull
    public final MainTabTextView tvMenuNm;

    @NonNull
    public final View vBar;

    @NonNull
    public final MainTabIndicatorView vIndicator;

    @NonNull
    public final AppCompatImageView vNewIcon;

    public MainTabBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bMenuLeft, @NonNull Barrier bMenuRight, @NonNull ConstraintLayout rlMain, @NonNull SimpleDraweeView sdMenuImg, @NonNull MainTabTextView tvMenuNm, @NonNull View vBar, @NonNull MainTabIndicatorView vIndicator, @NonNull AppCompatImageView vNewIcon) {
        this.rootView = rootView;
        this.bMenuLeft = bMenuLeft;
        this.bMenuRight = bMenuRight;
        this.rlMain = rlMain;
        this.sdMenuImg = sdMenuImg;
        this.tvMenuNm = tvMenuNm;
        this.vBar = vBar;
        this.vIndicator = vIndicator;
        this.vNewIcon = vNewIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes have no parent to resolve against
     * and the view is left unattached.
     */
    @NonNull
    public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below, so bind receives the inflated root
        // rather than the parent that inflate would return when attaching.
        View root = inflater.inflate(LayoutIds.view_mall_main_tab, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView is called on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainTabBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = ViewIds.bMenuLeft;
            Barrier bMenuLeft = ViewBindings.findChildViewById(rootView, id);
            if (bMenuLeft == null) {
                break missingId;
            }

            id = ViewIds.bMenuRight;
            Barrier bMenuRight = ViewBindings.findChildViewById(rootView, id);
            if (bMenuRight == null) {
                break missingId;
            }

            // Casts the root rather than searching for it; a root that is not a ConstraintLayout
            // throws ClassCastException here, after both barriers were found.
            ConstraintLayout rlMain = (ConstraintLayout) rootView;

            id = ViewIds.sdMenuImg;
            SimpleDraweeView sdMenuImg = ViewBindings.findChildViewById(rootView, id);
            if (sdMenuImg == null) {
                break missingId;
            }

            id = ViewIds.tvMenuNm;
            MainTabTextView tvMenuNm = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuNm == null) {
                break missingId;
            }

            id = ViewIds.vBar;
            View vBar = ViewBindings.findChildViewById(rootView, id);
            if (vBar == null) {
                break missingId;
            }

            id = ViewIds.vIndicator;
            MainTabIndicatorView vIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vIndicator == null) {
                break missingId;
            }

            id = ViewIds.vNewIcon;
            AppCompatImageView vNewIcon = ViewBindings.findChildViewById(rootView, id);
            if (vNewIcon == null) {
                break missingId;
            }

            return new MainTabBinding((ConstraintLayout) rootView, bMenuLeft, bMenuRight, rlMain,
                    sdMenuImg, tvMenuNm, vBar, vIndicator, vNewIcon);
        }
        // For example, if tvMenuNm is absent, id still holds ViewIds.tvMenuNm and the message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
