/*
 * Wraps an inflated debug layout whose root is a ConstraintLayout holding a close Button and a
 * detail TextView, so callers can reach both without repeated lookups. Both inflate overloads end
 * in bind. bind resolves each child by ID in a fixed order and builds the holder, or throws an
 * exception naming the first ID it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the fragment_checker_admin_debug.xml layout file.
 */
public final class FragmentCheckerAdminDebugBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btClose;

    @NonNull
    public final TextView tvDetailText;

    public FragmentCheckerAdminDebugBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btClose, @NonNull TextView tvDetailText) {
        this.rootView = rootView;
        this.btClose = btClose;
        this.tvDetailText = tvDetailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckerAdminDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckerAdminDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attaching is fixed at false, so the inflater sizes the root
        // with the parent's layout params while this method decides on attachment itself. Calling
        // with attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.fragment_checker_admin_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckerAdminDebugBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this labeled block at the first lookup that returns null. At that point
        // id still holds that view's ID, which the code after the block turns into a resource name
        // for the message.
        missingId: {
            id = ViewIds.btClose;
            Button btClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btClose == null) {
                break missingId;
            }

            id = ViewIds.tvDetailText;
            TextView tvDetailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailText == null) {
                break missingId;
            }

            return new FragmentCheckerAdminDebugBinding((ConstraintLayout) rootView, btClose,
                    tvDetailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
