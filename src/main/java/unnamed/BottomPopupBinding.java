/*
 * Binds the child views of the item_bottom_popup layout to typed final fields, so callers reach
 * each child without repeated lookups. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or from bind on a view that is already inflated. bind finds
 * every child by id and calls the constructor only after all lookups succeed. The root
 * ConstraintLayout fills both rootView and clPopup, so those two fields refer to the same object.
 * If any child is missing, bind throws a NullPointerException that names the resource instead of
 * returning a binding with null fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.loading.CommonProgressImageView;

public final class BottomPopupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same view as rootView, because bind fills it by casting the root itself rather
     * than by looking up an id.
     */
    @NonNull
    public final ConstraintLayout clPopup;

    @NonNull
    public final ConstraintLayout clTextContainer;

    @NonNull
    public final CommonProgressImageView cpvLoading;

    @NonNull
    public final Space sContent;

    @NonNull
    public final Space sIconBtn;

    @NonNull
    public final SimpleDraweeView sdCdnImg;

    @NonNull
    public final TextView tvMainTitle1;

    @NonNull
    public final TextView tvMainTitle2;

    @NonNull
    public final TextView tvPopupTitle;

    @NonNull
    public final TextView tvSubTitle1;

    @NonNull
    public final TextView tvSubTitle2;

    @NonNull
    public final ButtonComponent tvTextLink;

    /**
     * Stores the references as given and checks none of them; the non-null guarantee comes from
     * bind, which calls this only after every lookup succeeded.
     */
    public BottomPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPopup,
            @NonNull ConstraintLayout clTextContainer, @NonNull CommonProgressImageView cpvLoading,
            @NonNull Space sContent, @NonNull Space sIconBtn, @NonNull SimpleDraweeView sdCdnImg,
            @NonNull TextView tvMainTitle1, @NonNull TextView tvMainTitle2,
            @NonNull TextView tvPopupTitle, @NonNull TextView tvSubTitle1,
            @NonNull TextView tvSubTitle2, @NonNull ButtonComponent tvTextLink) {
        this.rootView = rootView;
        this.clPopup = clPopup;
        this.clTextContainer = clTextContainer;
        this.cpvLoading = cpvLoading;
        this.sContent = sContent;
        this.sIconBtn = sIconBtn;
        this.sdCdnImg = sdCdnImg;
        this.tvMainTitle1 = tvMainTitle1;
        this.tvMainTitle2 = tvMainTitle2;
        this.tvPopupTitle = tvPopupTitle;
        this.tvSubTitle1 = tvSubTitle1;
        this.tvSubTitle2 = tvSubTitle2;
        this.tvTextLink = tvTextLink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout_ attributes have no container to build
        // LayoutParams from, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here; addView does it below. That way the value
        // handed to bind is the inflated layout, not the parent the inflater would return on
        // attach. Passing attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_bottom_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomPopupBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below. The
        // return inside the block is the only way out on success.
        missingId: {
            // Throws ClassCastException if the layout's root is not a ConstraintLayout, before any
            // child lookup runs.
            ConstraintLayout clPopup = (ConstraintLayout) rootView;

            id = R.id.clTextContainer;
            // A null result means no view under rootView carries this id, and that triggers the
            // break.
            ConstraintLayout clTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (clTextContainer == null) {
                break missingId;
            }

            id = R.id.cpvLoading;
            CommonProgressImageView cpvLoading = ViewBindings.findChildViewById(rootView, id);
            if (cpvLoading == null) {
                break missingId;
            }

            id = R.id.sContent;
            Space sContent = ViewBindings.findChildViewById(rootView, id);
            if (sContent == null) {
                break missingId;
            }

            id = R.id.sIconBtn;
            Space sIconBtn = ViewBindings.findChildViewById(rootView, id);
            if (sIconBtn == null) {
                break missingId;
            }

            id = R.id.sdCdnImg;
            SimpleDraweeView sdCdnImg = ViewBindings.findChildViewById(rootView, id);
            if (sdCdnImg == null) {
                break missingId;
            }

            id = R.id.tvMainTitle1;
            TextView tvMainTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle1 == null) {
                break missingId;
            }

            id = R.id.tvMainTitle2;
            TextView tvMainTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle2 == null) {
                break missingId;
            }

            id = R.id.tvPopupTitle;
            TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPopupTitle == null) {
                break missingId;
            }

            id = R.id.tvSubTitle1;
            TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle1 == null) {
                break missingId;
            }

            id = R.id.tvSubTitle2;
            TextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle2 == null) {
                break missingId;
            }

            id = R.id.tvTextLink;
            ButtonComponent tvTextLink = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLink == null) {
                break missingId;
            }

            // Every lookup succeeded. The root cast is repeated here to fill the rootView field.
            return new BottomPopupBinding((ConstraintLayout) rootView, clPopup, clTextContainer,
                    cpvLoading, sContent, sIconBtn, sdCdnImg, tvMainTitle1, tvMainTitle2,
                    tvPopupTitle, tvSubTitle1, tvSubTitle2, tvTextLink);
        }
        // id still holds the value assigned just before the break, so the message names the first
        // missing view in lookup order. For example, if cpvLoading and sdCdnImg are both absent,
        // only cpvLoading appears, as a name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
