/*
 * Inflates or wraps the header layout and keeps typed references to its root ConstraintLayout, a
 * GlobalTitleBarView and an underline view. The one-argument inflate calls the three-argument one
 * with no parent. That one inflates without attaching, adds the view to the parent if asked, and
 * hands it to bind. bind looks up each child by id and either builds the binding or throws, naming
 * the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.titlebar.GlobalTitleBarView;

public final class BaroQuickLnbHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GlobalTitleBarView gtvBaroQuickLnb;

    @NonNull
    public final View vBaroQuickLnbUnderLine;

    public BaroQuickLnbHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull GlobalTitleBarView gtvBaroQuickLnb, @NonNull View vBaroQuickLnbUnderLine) {
        this.rootView = rootView;
        this.gtvBaroQuickLnb = gtvBaroQuickLnb;
        this.vBaroQuickLnbUnderLine = vBaroQuickLnbUnderLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaroQuickLnbHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaroQuickLnbHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView below does that instead. The parent is still
        // passed so that its layout params apply. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(LayoutIds.view_baro_quick_lnb_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaroQuickLnbHeaderBinding bind(@NonNull View rootView) {
        // id always holds the id currently being searched, so after a break it names the missing
        // view. For example, if the underline lookup fails, id is ViewIds.vBaroQuickLnbUnderLine.
        int id;
        missingId: {
            id = ViewIds.gtvBaroQuickLnb;
            GlobalTitleBarView gtvBaroQuickLnb = ViewBindings.findChildViewById(rootView, id);
            if (gtvBaroQuickLnb == null) {
                break missingId;
            }

            id = ViewIds.vBaroQuickLnbUnderLine;
            View vBaroQuickLnbUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (vBaroQuickLnbUnderLine == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new BaroQuickLnbHeaderBinding((ConstraintLayout) rootView, gtvBaroQuickLnb,
                    vBaroQuickLnbUnderLine);
        }
        // Reached only by a break. getResourceName turns the numeric id into a readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
