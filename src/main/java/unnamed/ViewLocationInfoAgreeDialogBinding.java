/*
 * Inflation runs through the two inflate methods into bind. bind resolves the link button and
 * three title texts by ID beneath the given root and wraps them with the root LinearLayout. The
 * layout is always inflated unattached, and attachment happens afterwards only on request. A
 * missing child stops binding with a NullPointerException naming that child's resource ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * View binding for the view_location_info_agree_dialog layout.
 */
public final class ViewLocationInfoAgreeDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ButtonComponent tvLinkText;

    @NonNull
    public final TextView tvMainTitle1;

    @NonNull
    public final TextView tvMainTitle2;

    @NonNull
    public final TextView tvSubTitle;

    public ViewLocationInfoAgreeDialogBinding(@NonNull LinearLayout root, @NonNull ButtonComponent tvLinkText,
                                               @NonNull TextView tvMainTitle1, @NonNull TextView tvMainTitle2,
                                               @NonNull TextView tvSubTitle) {
        this.root = root;
        this.tvLinkText = tvLinkText;
        this.tvMainTitle1 = tvMainTitle1;
        this.tvMainTitle2 = tvMainTitle2;
        this.tvSubTitle = tvSubTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewLocationInfoAgreeDialogBinding bind(@NonNull View view) {
        // Updated before each lookup so that, after a break, it still holds the ID that was not
        // found.
        int id;
        // Lookups run in field order, and the first null breaks out past the constructor call.
        // Once one child is missing, the later children are never searched.
        missingId:
        {
            id = ViewIds.tvLinkText;
            ButtonComponent tvLinkText = ViewBindings.findChildViewById(view, id);
            if (tvLinkText == null) {
                break missingId;
            }

            id = ViewIds.tvMainTitle1;
            TextView tvMainTitle1 = ViewBindings.findChildViewById(view, id);
            if (tvMainTitle1 == null) {
                break missingId;
            }

            id = ViewIds.tvMainTitle2;
            TextView tvMainTitle2 = ViewBindings.findChildViewById(view, id);
            if (tvMainTitle2 == null) {
                break missingId;
            }

            id = ViewIds.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(view, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // Casts the root unchecked, so binding a view that is not a LinearLayout fails with
            // ClassCastException.
            return new ViewLocationInfoAgreeDialogBinding((LinearLayout) view, tvLinkText, tvMainTitle1,
                    tvMainTitle2, tvSubTitle);
        }
        // Resolved only on failure. getResourceName throws Resources.NotFoundException if the ID
        // has no resource entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLocationInfoAgreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLocationInfoAgreeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from it without
        // adding the view yet.
        View root = inflater.inflate(LayoutIds.view_location_info_agree_dialog, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which therefore requires a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
