/*
 * Gives typed access to the views of the admin_fragment_test_icon_component layout, whose root is
 * a ConstraintLayout. The inflate overloads build that layout and pass its root to bind. bind
 * looks up the nine child views by id and packs them, with the root, into one holder of final
 * fields. If any view is missing, bind throws instead of returning a partial binding, so every
 * field of an existing instance refers to a found view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;
import com.tool.spinner.GlobalSpinner;
import com.tool.titlebar.GlobalTitleBarView;

public final class AdminTestIconComponentBinding implements ViewBinding {
    @NonNull
    public final ButtonComponent bcFullcase;
    @NonNull
    public final ButtonComponent bcIconSelect;
    @NonNull
    public final ButtonComponent bcIconTint;
    @NonNull
    public final GlobalSpinner gsSize;
    @NonNull
    public final IconComponent icCase;
    /**
     * The root of the inflated layout, returned by getRoot; every other field is a descendant of
     * it that bind found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvFullcase;
    @NonNull
    public final AppCompatTextView tvIconName;
    @NonNull
    public final AppCompatTextView tvIconTintName;
    @NonNull
    public final GlobalTitleBarView vTitleBar;

    /**
     * Stores the views as given and checks none of them; bind is the path that ensures each one
     * was actually found.
     */
    public AdminTestIconComponentBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent bcFullcase, @NonNull ButtonComponent bcIconSelect, @NonNull ButtonComponent bcIconTint, @NonNull GlobalSpinner gsSize, @NonNull IconComponent icCase, @NonNull RecyclerView rvFullcase, @NonNull AppCompatTextView tvIconName, @NonNull AppCompatTextView tvIconTintName, @NonNull GlobalTitleBarView vTitleBar) {
        this.rootView = rootView;
        this.bcFullcase = bcFullcase;
        this.bcIconSelect = bcIconSelect;
        this.bcIconTint = bcIconTint;
        this.gsSize = gsSize;
        this.icCase = icCase;
        this.rvFullcase = rvFullcase;
        this.tvIconName = tvIconName;
        this.tvIconTintName = tvIconTintName;
        this.vTitleBar = vTitleBar;
    }

    @NonNull
    public static AdminTestIconComponentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed. For example, if tvIconName is absent, the error names tvIconName's
        // resource, and tvIconTintName and vTitleBar are never searched.
        int id = ResourceIds.bcFullcase;
        ButtonComponent bcFullcase = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
        if (bcFullcase != null) {
            id = ResourceIds.bcIconSelect;
            ButtonComponent bcIconSelect = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (bcIconSelect != null) {
                id = ResourceIds.bcIconTint;
                ButtonComponent bcIconTint = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
                if (bcIconTint != null) {
                    id = ResourceIds.gsSize;
                    GlobalSpinner gsSize = (GlobalSpinner) ViewBindings.findChildViewById(rootView, id);
                    if (gsSize != null) {
                        id = ResourceIds.icCase;
                        IconComponent icCase = (IconComponent) ViewBindings.findChildViewById(rootView, id);
                        if (icCase != null) {
                            id = ResourceIds.rvFullcase;
                            RecyclerView rvFullcase = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (rvFullcase != null) {
                                id = ResourceIds.tvIconName;
                                AppCompatTextView tvIconName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvIconName != null) {
                                    id = ResourceIds.tvIconTintName;
                                    AppCompatTextView tvIconTintName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvIconTintName != null) {
                                        id = ResourceIds.vTitleBar;
                                        GlobalTitleBarView vTitleBar = (GlobalTitleBarView) ViewBindings.findChildViewById(rootView, id);
                                        if (vTitleBar != null) {
                                            // Reached only when all nine lookups returned a view;
                                            // the cast needs the layout root to be a
                                            // ConstraintLayout and throws ClassCastException
                                            // otherwise.
                                            return new AdminTestIconComponentBinding((ConstraintLayout) rootView, bcFullcase, bcIconSelect, bcIconTint, gsSize, icCase, rvFullcase, tvIconName, tvIconTintName, vTitleBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches here only after some lookup returned null; getResourceName turns the
        // numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdminTestIconComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the new root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdminTestIconComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here. Attaching happens separately below,
        // because inflating with attach set to true would return the parent, and bind needs the
        // inflated root itself.
        View root = inflater.inflate(LayoutIds.admin_fragment_test_icon_component, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
