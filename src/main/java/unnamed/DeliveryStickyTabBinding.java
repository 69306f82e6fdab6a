/*
 * Binds the inflated item_t_sub_tab_delivery_sticky_inner layout, whose ConstraintLayout root
 * holds one required TextView. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds the text view by ID and throws with its resource name when it is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryStickyTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMainTitle01;

    public DeliveryStickyTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvMainTitle01) {
        this.rootView = rootView;
        this.tvMainTitle01 = tvMainTitle01;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryStickyTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryStickyTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only provides layout params; with
        // attachToParent true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_t_sub_tab_delivery_sticky_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryStickyTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvMainTitle01;
            TextView tvMainTitle01 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle01 == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new DeliveryStickyTabBinding((ConstraintLayout) rootView, tvMainTitle01);
        }
        // Reached only when the single lookup fails, with id still set to tvMainTitle01.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
