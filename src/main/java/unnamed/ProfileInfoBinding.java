/*
 * Binds the profile-info item layout, a ConstraintLayout with three AppCompatTextViews:
 * tvHelpfulCount, tvLoginId and tvTalkCount. inflate and bind form one path: the view is inflated
 * detached, optionally added to the parent, and then bind looks up the three text views in turn
 * and builds the binding, or throws on the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvHelpfulCount;

    @NonNull
    public final AppCompatTextView tvLoginId;

    @NonNull
    public final AppCompatTextView tvTalkCount;

    public ProfileInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvHelpfulCount, @NonNull AppCompatTextView tvLoginId,
            @NonNull AppCompatTextView tvTalkCount) {
        this.rootView = rootView;
        this.tvHelpfulCount = tvHelpfulCount;
        this.tvLoginId = tvLoginId;
        this.tvTalkCount = tvTalkCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, giving a standalone root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attachToParent is not forwarded, so adding
        // happens in the next step.
        View root = inflater.inflate(LayoutIds.item_profile_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each lookup sets id first; for example, if tvHelpfulCount and tvLoginId exist but
        // tvTalkCount does not, control breaks with id equal to ResourceIds.tvTalkCount.
        missingId: {
            id = ResourceIds.tvHelpfulCount;
            AppCompatTextView tvHelpfulCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpfulCount == null) {
                break missingId;
            }

            id = ResourceIds.tvLoginId;
            AppCompatTextView tvLoginId = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginId == null) {
                break missingId;
            }

            id = ResourceIds.tvTalkCount;
            AppCompatTextView tvTalkCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTalkCount == null) {
                break missingId;
            }

            // Runs only after all three views are found; the root must be a ConstraintLayout or
            // the cast throws.
            return new ProfileInfoBinding((ConstraintLayout) rootView, tvHelpfulCount, tvLoginId,
                    tvTalkCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
