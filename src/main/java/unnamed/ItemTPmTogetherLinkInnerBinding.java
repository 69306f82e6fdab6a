/*
 * Holds typed references to the views of a link item: two guidelines, an image, a tag, two title
 * lines and a bottom spacer. inflate builds the layout, adds it to the parent only when asked, and
 * passes the root to bind. bind finds the seven children in a fixed order and either builds the
 * holder or throws NullPointerException with the resource name of the first ID it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemTPmTogetherLinkInnerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final SimpleDraweeView sdvImage;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final View vBottomSpace;

    /**
     * Stores views that were already found and validates nothing, so code that builds an instance
     * directly must supply every non-null view itself.
     */
    public ItemTPmTogetherLinkInnerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvTag, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull View vBottomSpace) {
        this.root = rootView;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.sdvImage = sdvImage;
        this.tvTag = tvTag;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.vBottomSpace = vBottomSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemTPmTogetherLinkInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the XML layout params of the root unapplied and the view
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTPmTogetherLinkInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the parent only shapes layout params and the
        // view is added once below; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.item_t_pm_together_link_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTPmTogetherLinkInnerBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, when one returns null, it names the view
        // that failed; glEnd is checked first, so a layout missing both guidelines reports glEnd.
        int id = ViewIds.glEnd;
        Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
        if (glEnd != null) {
            id = ViewIds.glStart;
            Guideline glStart = ViewBindings.findChildViewById(rootView, id);
            if (glStart != null) {
                id = ViewIds.sdvImage;
                SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
                if (sdvImage != null) {
                    id = ViewIds.tvTag;
                    TextView tvTag = ViewBindings.findChildViewById(rootView, id);
                    if (tvTag != null) {
                        id = ViewIds.tvTitle1;
                        TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle1 != null) {
                            id = ViewIds.tvTitle2;
                            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle2 != null) {
                                id = ViewIds.vBottomSpace;
                                View vBottomSpace = ViewBindings.findChildViewById(rootView, id);
                                if (vBottomSpace != null) {
                                    // Built only when all seven lookups returned views; the cast
                                    // throws ClassCastException if the top view is not a
                                    // ConstraintLayout.
                                    return new ItemTPmTogetherLinkInnerBinding((ConstraintLayout) rootView, glEnd, glStart, sdvImage, tvTag, tvTitle1, tvTitle2, vBottomSpace);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the numeric ID to a readable resource name, e.g. one ending in id/tvTitle2, so
        // the exception points at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
