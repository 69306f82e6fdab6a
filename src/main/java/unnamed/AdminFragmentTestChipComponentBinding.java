/*
 * Binds the views of the admin_fragment_test_chip_component layout to typed final fields, so
 * callers reach each widget without their own lookups. inflate builds the layout from LayoutIds,
 * optionally adds it to a parent, then hands the root to bind; bind can also be called directly on
 * a view inflated elsewhere. bind looks up fifteen child views by ViewIds constants in a fixed
 * order and constructs the binding only when every one is found, so a binding returned by bind
 * holds no null field. The layout's root must be a ConstraintLayout, because bind casts it to that
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.ChipComponent;
import com.tool.spinner.GlobalSpinner;
import com.tool.titlebar.GlobalTitleBarView;

public final class AdminFragmentTestChipComponentBinding implements ViewBinding {

    /**
     * Each field is assigned once in the constructor; when the binding comes from bind, each holds
     * a view that was found under its own ID.
     */
    @NonNull
    public final ButtonComponent bcFullcase;

    @NonNull
    public final ButtonComponent btnColorSet;

    @NonNull
    public final ChipComponent ccCase01;

    @NonNull
    public final ChipComponent ccCase02;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatEditText etPaddingLeft;

    @NonNull
    public final AppCompatEditText etPaddingRight;

    /**
     * Five GlobalSpinner fields follow, each cast from its own ID lookup, so a view of another
     * type under that ID makes bind fail with ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final GlobalSpinner gsCorner;

    @NonNull
    public final GlobalSpinner gsFontFamily;

    @NonNull
    public final GlobalSpinner gsIconDirection;

    @NonNull
    public final GlobalSpinner gsSize;

    @NonNull
    public final GlobalSpinner gsType;

    /**
     * Unlike the other fields, this is not a looked-up child but the view passed to bind itself,
     * and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SwitchCompat swIcon;

    @NonNull
    public final TextView tvPadding;

    @NonNull
    public final GlobalTitleBarView vTitleBar;

    /**
     * Stores each argument as given, with no lookup or check; bind is the path that guarantees
     * every argument is non-null. Note that root comes first here, while among the fields it is
     * declared near the end.
     */
    public AdminFragmentTestChipComponentBinding(@NonNull ConstraintLayout root, @NonNull ButtonComponent bcFullcase, @NonNull ButtonComponent btnColorSet, @NonNull ChipComponent ccCase01, @NonNull ChipComponent ccCase02, @NonNull AppCompatEditText etInput, @NonNull AppCompatEditText etPaddingLeft, @NonNull AppCompatEditText etPaddingRight, @NonNull GlobalSpinner gsCorner, @NonNull GlobalSpinner gsFontFamily, @NonNull GlobalSpinner gsIconDirection, @NonNull GlobalSpinner gsSize, @NonNull GlobalSpinner gsType, @NonNull SwitchCompat swIcon, @NonNull TextView tvPadding, @NonNull GlobalTitleBarView vTitleBar) {
        this.root = root;
        this.bcFullcase = bcFullcase;
        this.btnColorSet = btnColorSet;
        this.ccCase01 = ccCase01;
        this.ccCase02 = ccCase02;
        this.etInput = etInput;
        this.etPaddingLeft = etPaddingLeft;
        this.etPaddingRight = etPaddingRight;
        this.gsCorner = gsCorner;
        this.gsFontFamily = gsFontFamily;
        this.gsIconDirection = gsIconDirection;
        this.gsSize = gsSize;
        this.gsType = gsType;
        this.swIcon = swIcon;
        this.tvPadding = tvPadding;
        this.vTitleBar = vTitleBar;
    }

    /**
     * Searches the descendants of view for each required ID, with one nested if per view, so the
     * first absent view ends the chain. On success, view itself becomes root through a cast. On
     * any miss, control falls out to the single throw, with id set to that view's ID.
     */
    @NonNull
    public static AdminFragmentTestChipComponentBinding bind(@NonNull View view) {
        // id tracks the ID of the lookup in progress, so the single throw below can name the
        // missing view.
        int id = ViewIds.bcFullcase;
        ButtonComponent bcFullcase = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        // This check has no else branch: if bcFullcase is absent, id still holds the value
        // assigned above, and the throw reports it.
        if (bcFullcase != null) {
            int btnColorSetId = ViewIds.btnColorSet;
            ButtonComponent btnColorSet = (ButtonComponent) ViewBindings.findChildViewById(view, btnColorSetId);
            if (btnColorSet != null) {
                int ccCase01Id = ViewIds.ccCase01;
                ChipComponent ccCase01 = (ChipComponent) ViewBindings.findChildViewById(view, ccCase01Id);
                if (ccCase01 != null) {
                    int ccCase02Id = ViewIds.ccCase02;
                    ChipComponent ccCase02 = (ChipComponent) ViewBindings.findChildViewById(view, ccCase02Id);
                    if (ccCase02 != null) {
                        int etInputId = ViewIds.etInput;
                        AppCompatEditText etInput = (AppCompatEditText) ViewBindings.findChildViewById(view, etInputId);
                        if (etInput != null) {
                            int etPaddingLeftId = ViewIds.etPaddingLeft;
                            AppCompatEditText etPaddingLeft = (AppCompatEditText) ViewBindings.findChildViewById(view, etPaddingLeftId);
                            if (etPaddingLeft != null) {
                                int etPaddingRightId = ViewIds.etPaddingRight;
                                AppCompatEditText etPaddingRight = (AppCompatEditText) ViewBindings.findChildViewById(view, etPaddingRightId);
                                if (etPaddingRight != null) {
                                    int gsCornerId = ViewIds.gsCorner;
                                    GlobalSpinner gsCorner = (GlobalSpinner) ViewBindings.findChildViewById(view, gsCornerId);
                                    if (gsCorner != null) {
                                        int gsFontFamilyId = ViewIds.gsFontFamily;
                                        GlobalSpinner gsFontFamily = (GlobalSpinner) ViewBindings.findChildViewById(view, gsFontFamilyId);
                                        if (gsFontFamily != null) {
                                            int gsIconDirectionId = ViewIds.gsIconDirection;
                                            GlobalSpinner gsIconDirection = (GlobalSpinner) ViewBindings.findChildViewById(view, gsIconDirectionId);
                                            if (gsIconDirection != null) {
                                                int gsSizeId = ViewIds.gsSize;
                                                GlobalSpinner gsSize = (GlobalSpinner) ViewBindings.findChildViewById(view, gsSizeId);
                                                if (gsSize != null) {
                                                    int gsTypeId = ViewIds.gsType;
                                                    GlobalSpinner gsType = (GlobalSpinner) ViewBindings.findChildViewById(view, gsTypeId);
                                                    if (gsType != null) {
                                                        int swIconId = ViewIds.swIcon;
                                                        SwitchCompat swIcon = (SwitchCompat) ViewBindings.findChildViewById(view, swIconId);
                                                        if (swIcon != null) {
                                                            int tvPaddingId = ViewIds.tvPadding;
                                                            TextView tvPadding = (TextView) ViewBindings.findChildViewById(view, tvPaddingId);
                                                            if (tvPadding != null) {
                                                                int vTitleBarId = ViewIds.vTitleBar;
                                                                GlobalTitleBarView vTitleBar = (GlobalTitleBarView) ViewBindings.findChildViewById(view, vTitleBarId);
                                                                if (vTitleBar != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // The cast of view to ConstraintLayout throws
                                                                    // ClassCastException if the layout's root is some
                                                                    // other type.
                                                                    return new AdminFragmentTestChipComponentBinding((ConstraintLayout) view, bcFullcase, btnColorSet, ccCase01, ccCase02, etInput, etPaddingLeft, etPaddingRight, gsCorner, gsFontFamily, gsIconDirection, gsSize, gsType, swIcon, tvPadding, vTitleBar);
                                                                }
                                                                // Each else branch copies the failing lookup's ID
                                                                // into id. This keeps the error message pointing at
                                                                // the right view without a separate throw at every
                                                                // level.
                                                                id = vTitleBarId;
                                                            } else {
                                                                id = tvPaddingId;
                                                            }
                                                        } else {
                                                            id = swIconId;
                                                        }
                                                    } else {
                                                        id = gsTypeId;
                                                    }
                                                } else {
                                                    id = gsSizeId;
                                                }
                                            } else {
                                                id = gsIconDirectionId;
                                            }
                                        } else {
                                            id = gsFontFamilyId;
                                        }
                                    } else {
                                        id = gsCornerId;
                                    }
                                } else {
                                    id = etPaddingRightId;
                                }
                            } else {
                                id = etPaddingLeftId;
                            }
                        } else {
                            id = etInputId;
                        }
                    } else {
                        id = ccCase02Id;
                    }
                } else {
                    id = ccCase01Id;
                }
            } else {
                id = btnColorSetId;
            }
        }
        // Example: if gsSize is absent, the checks pass through gsIconDirection, the else at the
        // gsSize level sets id to gsSizeId, and the message ends with the resource name that
        // getResourceName returns for that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdminFragmentTestChipComponentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is not attached, and LayoutInflater cannot build layout params
        // for it from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdminFragmentTestChipComponentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout params can be generated. attachToRoot is
        // always false here, and any attaching is done by hand below.
        View inflate = layoutInflater.inflate(LayoutIds.admin_fragment_test_chip_component, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because addView is called on it. The root is
        // attached before bind runs, so a bind failure still leaves it in the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind receives the freshly inflated root, whose descendants are the views it looks up.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, typed as ConstraintLayout.
        return root;
    }
}
