/*
 * Binds a product info layout with a ConstraintLayout root and six required children: a barrier, a
 * frame, a guideline, two SimpleDraweeView images and a message text. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and passes it to bind. bind
 * looks up the children in declaration order and throws on the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class PdViewPrdInfoNormalBinding implements ViewBinding {
    /**
     * Fields are final and set once in the constructor; bind confirms each child is non-null
     * before constructing.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final FrameLayout expandFrame;

    @NonNull
    public final Guideline glTop;

    @NonNull
    public final SimpleDraweeView ivLeftIcon;

    @NonNull
    public final SimpleDraweeView ivRightIcon;

    @NonNull
    public final AppCompatTextView tvMsg;

    public PdViewPrdInfoNormalBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrierBottom,
        @NonNull FrameLayout expandFrame, @NonNull Guideline glTop,
        @NonNull SimpleDraweeView ivLeftIcon, @NonNull SimpleDraweeView ivRightIcon,
        @NonNull AppCompatTextView tvMsg) {
      this.root = root;
      this.barrierBottom = barrierBottom;
      this.expandFrame = expandFrame;
      this.glTop = glTop;
      this.ivLeftIcon = ivLeftIcon;
      this.ivRightIcon = ivRightIcon;
      this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PdViewPrdInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdViewPrdInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the item's own root, which
        // bind needs. addView then attaches it when asked; a null parent with attachToParent true
        // throws NullPointerException.
        View root = inflater.inflate(LayoutIds.pd_view_prd_info_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdViewPrdInfoNormalBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with id still naming the
        // view that was not found. For example, if barrierBottom and expandFrame are found but
        // glTop is missing, id is left as ViewIds.glTop.
        missingId: {
            id = ViewIds.barrierBottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = ViewIds.expandFrame;
            FrameLayout expandFrame = ViewBindings.findChildViewById(rootView, id);
            if (expandFrame == null) {
                break missingId;
            }

            id = ViewIds.glTop;
            Guideline glTop = ViewBindings.findChildViewById(rootView, id);
            if (glTop == null) {
                break missingId;
            }

            id = ViewIds.ivLeftIcon;
            SimpleDraweeView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftIcon == null) {
                break missingId;
            }

            id = ViewIds.ivRightIcon;
            SimpleDraweeView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = ViewIds.tvMsg;
            AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new PdViewPrdInfoNormalBinding((ConstraintLayout) rootView, barrierBottom,
                expandFrame, glTop, ivLeftIcon, ivRightIcon, tvMsg);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
