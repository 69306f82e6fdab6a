package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionHeaderBinding implements ViewBinding {
    /**
     * root and rootView hold the same ConstraintLayout, because bind passes the cast root view for
     * both arguments.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final TextView tvOptionSubTitle;

    @NonNull
    public final TextView tvOptionTitle;

    @NonNull
    public final View viewDim;

    public OptionHeaderBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvOptions, @NonNull TextView tvOptionSubTitle, @NonNull TextView tvOptionTitle, @NonNull View viewDim) {
        this.root = root;
        this.rootView = rootView;
        this.rvOptions = rvOptions;
        this.tvOptionSubTitle = tvOptionSubTitle;
        this.tvOptionTitle = tvOptionTitle;
        this.viewDim = viewDim;
    }

    @NonNull
    public static OptionHeaderBinding bind(@NonNull View rootView) {
        // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
        // ClassCastException before any child lookup runs.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // id is reassigned before each lookup, so when a lookup returns null the code after the
        // nested checks still holds the ID that failed. For example, if tvOptionTitle is missing,
        // id stays at ViewIds.tvOptionTitle and its resource name goes into the message.
        int id = ViewIds.rvOptions;
        View view = ViewBindings.findChildViewById(rootView, id);
        RecyclerView rvOptions = (RecyclerView) view;
        if (rvOptions != null) {
            id = ViewIds.tvOptionSubTitle;
            view = ViewBindings.findChildViewById(rootView, id);
            TextView tvOptionSubTitle = (TextView) view;
            if (tvOptionSubTitle != null) {
                id = ViewIds.tvOptionTitle;
                view = ViewBindings.findChildViewById(rootView, id);
                TextView tvOptionTitle = (TextView) view;
                if (tvOptionTitle != null) {
                    id = ViewIds.view_dim;
                    view = ViewBindings.findChildViewById(rootView, id);
                    View viewDim = view;
                    if (viewDim != null) {
                        return new OptionHeaderBinding(rootLayout, rootLayout, rvOptions, tvOptionSubTitle, tvOptionTitle, viewDim);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params; attachToParent is false here.
        // The view is added by hand when requested, so bind always receives the inflated root
        // itself.
        View root = inflater.inflate(LayoutIds.layout_pd_opt_header_simple_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
