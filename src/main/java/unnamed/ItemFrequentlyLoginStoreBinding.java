/*
 * Binds a layout's root ConstraintLayout and its four required child views into typed fields. The
 * inflate methods inflate the layout without attaching it, optionally add it to the parent, then
 * hand the root to bind. bind looks up each child by ID under that root and builds the binding. If
 * a child is missing, bind reports the first missing ID by its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

public final class ItemFrequentlyLoginStoreBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View btnLogin;

    @NonNull
    public final IconComponent icLogin;

    @NonNull
    public final AppCompatTextView tvLogin;

    @NonNull
    public final TextView tvLoginMsg;

    public ItemFrequentlyLoginStoreBinding(@NonNull ConstraintLayout root, @NonNull View btnLogin,
                                            @NonNull IconComponent icLogin, @NonNull AppCompatTextView tvLogin,
                                            @NonNull TextView tvLoginMsg) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.icLogin = icLogin;
        this.tvLogin = tvLogin;
        this.tvLoginMsg = tvLoginMsg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFrequentlyLoginStoreBinding bind(@NonNull View view) {
        // Holds the ID being looked up at each step, so after a break it names the child that was
        // not found.
        int id;
        // Each lookup breaks out of this labelled block on null. Only if all four succeed does the
        // block return, so the code after it runs only when a view is missing.
        missingId:
        {
            id = ViewIds.btnLogin;
            View btnLogin = ViewBindings.findChildViewById(view, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = ViewIds.icLogin;
            IconComponent icLogin = ViewBindings.findChildViewById(view, id);
            if (icLogin == null) {
                break missingId;
            }

            id = ViewIds.tvLogin;
            AppCompatTextView tvLogin = ViewBindings.findChildViewById(view, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = ViewIds.tvLoginMsg;
            TextView tvLoginMsg = ViewBindings.findChildViewById(view, id);
            if (tvLoginMsg == null) {
                break missingId;
            }

            // The root is cast unchecked, so binding a view that is not a ConstraintLayout throws
            // ClassCastException.
            return new ItemFrequentlyLoginStoreBinding((ConstraintLayout) view, btnLogin, icLogin, tvLogin,
                    tvLoginMsg);
        }
        // Turns the numeric ID into its resource name so the message shows which child was missing
        // rather than a bare number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFrequentlyLoginStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFrequentlyLoginStoreBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when a parent is given: the parent still supplies layout params, and
        // attaching is done separately below.
        View root = inflater.inflate(LayoutIds.item_frequently_login_emart, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which therefore requires a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
