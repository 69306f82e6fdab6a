/*
 * Typed view binding for the option info layout. inflate builds the view tree from its layout
 * resource, and bind collects fourteen children by ID, plus the root cast to ConstraintLayout,
 * into final fields. The children include a title, a barrier, compare and expand buttons, two
 * groups, two guidelines, an options RecyclerView, and several spacer and blur views. bind throws
 * a NullPointerException naming the first missing child, so a binding exists only when all are
 * present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class OptionInfoBinding implements ViewBinding {

    /**
     * Barrier and Group are ConstraintLayout helpers with their own IDs, so bind resolves them
     * like any other child.
     */
    @NonNull
    public final Barrier bTitle;

    @NonNull
    public final ButtonComponent btnCompare;

    @NonNull
    public final ButtonComponent btnExpand;

    @NonNull
    public final Group gBlur;

    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final Group grExpand;

    @NonNull
    public final RecyclerView rvOption;

    @NonNull
    public final Space sTop;

    /**
     * The root view itself, cast in bind rather than looked up by ID.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBottomBlur;

    @NonNull
    public final View vBottomBlurSpace;

    @NonNull
    public final View vBottomSpace;

    @NonNull
    public final View vDivider;

    /**
     * Stores references only; bind builds one after every lookup has succeeded, and inflate goes
     * through bind.
     */
    public OptionInfoBinding(
            @NonNull ConstraintLayout root,
            @NonNull Barrier bTitle,
            @NonNull ButtonComponent btnCompare,
            @NonNull ButtonComponent btnExpand,
            @NonNull Group gBlur,
            @NonNull Guideline glLeft,
            @NonNull Guideline glRight,
            @NonNull Group grExpand,
            @NonNull RecyclerView rvOption,
            @NonNull Space sTop,
            @NonNull TextView tvTitle,
            @NonNull View vBottomBlur,
            @NonNull View vBottomBlurSpace,
            @NonNull View vBottomSpace,
            @NonNull View vDivider) {
        this.root = root;
        this.bTitle = bTitle;
        this.btnCompare = btnCompare;
        this.btnExpand = btnExpand;
        this.gBlur = gBlur;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.grExpand = grExpand;
        this.rvOption = rvOption;
        this.sTop = sTop;
        this.tvTitle = tvTitle;
        this.vBottomBlur = vBottomBlur;
        this.vBottomBlurSpace = vBottomBlurSpace;
        this.vBottomSpace = vBottomSpace;
        this.vDivider = vDivider;
    }

    @NonNull
    public static OptionInfoBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when the nesting unwinds it still holds the ID
        // that returned null.
        int id = ViewIds.bTitle;
        // Each level proceeds only if the previous child was found; the first null skips every
        // deeper level straight to the throw. A child with the right ID but another class throws
        // ClassCastException at its cast instead.
        Barrier bTitle = (Barrier) ViewBindings.findChildViewById(view, id);
        if (bTitle != null) {
            id = ViewIds.btnCompare;
            ButtonComponent btnCompare = (ButtonComponent) ViewBindings.findChildViewById(view, id);
            if (btnCompare != null) {
                id = ViewIds.btnExpand;
                ButtonComponent btnExpand = (ButtonComponent) ViewBindings.findChildViewById(view, id);
                if (btnExpand != null) {
                    id = ViewIds.gBlur;
                    Group gBlur = (Group) ViewBindings.findChildViewById(view, id);
                    if (gBlur != null) {
                        id = ViewIds.glLeft;
                        Guideline glLeft = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (glLeft != null) {
                            id = ViewIds.glRight;
                            Guideline glRight = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (glRight != null) {
                                id = ViewIds.grExpand;
                                Group grExpand = (Group) ViewBindings.findChildViewById(view, id);
                                if (grExpand != null) {
                                    id = ViewIds.rvOption;
                                    RecyclerView rvOption = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (rvOption != null) {
                                        id = ViewIds.sTop;
                                        Space sTop = (Space) ViewBindings.findChildViewById(view, id);
                                        if (sTop != null) {
                                            id = ViewIds.tvTitle;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvTitle != null) {
                                                id = ViewIds.vBottomBlur;
                                                View vBottomBlur = ViewBindings.findChildViewById(view, id);
                                                if (vBottomBlur != null) {
                                                    id = ViewIds.vBottomBlurSpace;
                                                    View vBottomBlurSpace = ViewBindings.findChildViewById(view, id);
                                                    if (vBottomBlurSpace != null) {
                                                        id = ViewIds.vBottomSpace;
                                                        View vBottomSpace = ViewBindings.findChildViewById(view, id);
                                                        if (vBottomSpace != null) {
                                                            id = ViewIds.vDivider;
                                                            View vDivider = ViewBindings.findChildViewById(view, id);
                                                            if (vDivider != null) {
                                                                // The root is cast to ConstraintLayout only here,
                                                                // after all fourteen children are found.
                                                                return new OptionInfoBinding((ConstraintLayout) view, bTitle, btnCompare, btnExpand, gBlur, glLeft, glRight, grExpand, rvOption, sTop, tvTitle, vBottomBlur, vBottomBlurSpace, vBottomSpace, vDivider);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if btnExpand is absent, bTitle and btnCompare were found, id equals
        // ViewIds.btnExpand, and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static OptionInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static OptionInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView below, so a non-null parent with attachToParent false only
        // lends layout parameters.
        View root = layoutInflater.inflate(LayoutIds.pd_layout_option_info, parent, false);
        // parent must be non-null here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
