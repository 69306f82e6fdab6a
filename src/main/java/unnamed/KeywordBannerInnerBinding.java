/*
 * Holds typed references to the views of the item_t_banner_keyword_inner layout: a
 * ConstraintLayout root with a LinearLayout button, an IconComponent arrow and a TextView. inflate
 * builds the layout, attaches it to a parent only on request, and then hands the root to bind.
 * bind looks up each child by id and fails fast if one is absent.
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

import com.tool.component.IconComponent;

public final class KeywordBannerInnerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout btnKeyword;

    @NonNull
    public final IconComponent ivArrow;

    @NonNull
    public final TextView tvKeyword;

    public KeywordBannerInnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnKeyword, @NonNull IconComponent ivArrow,
            @NonNull TextView tvKeyword) {
        this.root = rootView;
        this.btnKeyword = btnKeyword;
        this.ivArrow = ivArrow;
        this.tvKeyword = tvKeyword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static KeywordBannerInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeywordBannerInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's own root
        // rather than the parent, which bind needs; attaching is then done by hand.
        View root = inflater.inflate(LayoutIds.item_t_banner_keyword_inner, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeywordBannerInnerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = ViewIds.btnKeyword;
            LinearLayout btnKeyword = ViewBindings.findChildViewById(rootView, id);
            if (btnKeyword == null) {
                break missingId;
            }

            id = ViewIds.ivArrow;
            IconComponent ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = ViewIds.tvKeyword;
            TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyword == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new KeywordBannerInnerBinding((ConstraintLayout) rootView, btnKeyword, ivArrow,
                    tvKeyword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if btnKeyword and ivArrow are found but tvKeyword is not, the message ends
        // with tvKeyword's resource name as returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
