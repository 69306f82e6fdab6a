/*
 * Wraps the views of the inflated comm_gnb_appbar_container layout as final fields, so callers
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each required child by ID and fails fast, naming the missing
 * resource, if any one is absent. The object holds no state beyond these views, and rootView and
 * flRoot refer to the same root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AppBarContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout flHeaderContainer;

    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final CoordinatorLayout layoutCoordinator;

    @NonNull
    public final LinearLayoutCompat llNonBehavior;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Stores the given views without checking them; only objects built through bind are guaranteed
     * to have every field non-null.
     */
    public AppBarContainerBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbarLayout,
            @NonNull FrameLayout contentContainer, @NonNull FrameLayout flHeaderContainer,
            @NonNull FrameLayout flRoot, @NonNull CoordinatorLayout layoutCoordinator,
            @NonNull LinearLayoutCompat llNonBehavior,
            @NonNull CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.contentContainer = contentContainer;
        this.flHeaderContainer = flHeaderContainer;
        this.flRoot = flRoot;
        this.layoutCoordinator = layoutCoordinator;
        this.llNonBehavior = llNonBehavior;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent only supplies layout params and
        // attachment happens below through addView. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.comm_gnb_appbar_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before every lookup so that, on any break out of missingId, it still holds
            // the ID that failed; the error message below is built from it.
            id = R.id.appbarLayout;
            AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.flHeaderContainer;
            FrameLayout flHeaderContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flHeaderContainer == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so flRoot and rootView end up as the
            // same object; a root that is not a FrameLayout throws ClassCastException here.
            FrameLayout flRoot = (FrameLayout) rootView;

            id = R.id.layoutCoordinator;
            CoordinatorLayout layoutCoordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCoordinator == null) {
                break missingId;
            }

            id = R.id.llNonBehavior;
            LinearLayoutCompat llNonBehavior = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llNonBehavior == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            return new AppBarContainerBinding(flRoot, appbarLayout,
                    contentContainer, flHeaderContainer, flRoot, layoutCoordinator, llNonBehavior,
                    toolbarLayout);
        }
        // Reached only by a break; turns the failing ID into its full resource name for the
        // message, for example the name of toolbarLayout when that view alone is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
