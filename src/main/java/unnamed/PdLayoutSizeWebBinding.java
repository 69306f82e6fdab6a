/*
 * Binds the pd_layout_size_web layout: a LinearLayout root holding an InnerWebview. bind finds the
 * web view under the given root by ID and returns a binding holding both, or throws a
 * NullPointerException naming the absent view. inflate builds the tree without attaching, adds it
 * to the parent when asked, then calls bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.detail.presentation.common.cmm.widget.InnerWebview;

public final class PdLayoutSizeWebBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final InnerWebview vWebView;

    public PdLayoutSizeWebBinding(@NonNull LinearLayout root, @NonNull InnerWebview vWebView) {
        this.root = root;
        this.vWebView = vWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PdLayoutSizeWebBinding bind(@NonNull View rootView) {

        // Declared before the labeled block so the ID stays readable after a break.
        int id;
        missingId:
        {
            id = ViewIds.vWebView;
            InnerWebview vWebView = ViewBindings.findChildViewById(rootView, id);
            if (vWebView == null) {
                // Jumps past the return to the exception, so no binding with a null web view is
                // built.
                break missingId;
            }

            // The root is cast without a check; a root that is not a LinearLayout throws
            // ClassCastException.
            return new PdLayoutSizeWebBinding((LinearLayout) rootView, vWebView);
        }
        String missingId = rootView.getResources()
            .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PdLayoutSizeWebBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdLayoutSizeWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // With attachToRoot false the returned view is the layout root itself, which bind expects.
        View root = inflater.inflate(LayoutIds.pd_layout_size_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
