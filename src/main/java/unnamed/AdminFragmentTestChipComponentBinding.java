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

/**
 * Holds typed references to every view in admin_fragment_test_chip_component. All fifteen children
 * are required, and the root must be a ConstraintLayout. Instances come from bind or inflate,
 * which check every lookup before construction, so every field is non-null.
 */
public final class AdminFragmentTestChipComponentBinding implements ViewBinding {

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

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SwitchCompat swIcon;

    @NonNull
    public final TextView tvPadding;

    @NonNull
    public final GlobalTitleBarView vTitleBar;

    /**
     * The root is not looked up like the others; it is the view given to bind. Argument order must
     * match the lookups in bind, because several arguments share a type: five GlobalSpinner, three
     * AppCompatEditText, two ChipComponent and two ButtonComponent. Swapping two of them would
     * compile but bind the wrong widgets.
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
     * Looks up the fifteen children in field order and returns only when every lookup finds a
     * view. The first absent one stops the search, so a layout missing several views reports only
     * the earliest in this order.
     */
    @NonNull
    public static AdminFragmentTestChipComponentBinding bind(@NonNull View view) {
        // id tracks the ID of the lookup in progress, so the single throw below can name the
        // missing view.
        int id = ViewIds.bcFullcase;
        ButtonComponent buttonComponent = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        if (buttonComponent != null) {
            int btnColorSetId = ViewIds.btnColorSet;
            ButtonComponent buttonComponent2 = (ButtonComponent) ViewBindings.findChildViewById(view, btnColorSetId);
            if (buttonComponent2 != null) {
                int ccCase01Id = ViewIds.ccCase01;
                ChipComponent chipComponent = (ChipComponent) ViewBindings.findChildViewById(view, ccCase01Id);
                if (chipComponent != null) {
                    int ccCase02Id = ViewIds.ccCase02;
                    ChipComponent chipComponent2 = (ChipComponent) ViewBindings.findChildViewById(view, ccCase02Id);
                    if (chipComponent2 != null) {
                        int etInputId = ViewIds.etInput;
                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, etInputId);
                        if (appCompatEditText != null) {
                            int etPaddingLeftId = ViewIds.etPaddingLeft;
                            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(view, etPaddingLeftId);
                            if (appCompatEditText2 != null) {
                                int etPaddingRightId = ViewIds.etPaddingRight;
                                AppCompatEditText appCompatEditText3 = (AppCompatEditText) ViewBindings.findChildViewById(view, etPaddingRightId);
                                if (appCompatEditText3 != null) {
                                    int gsCornerId = ViewIds.gsCorner;
                                    GlobalSpinner globalSpinner = (GlobalSpinner) ViewBindings.findChildViewById(view, gsCornerId);
                                    if (globalSpinner != null) {
                                        int gsFontFamilyId = ViewIds.gsFontFamily;
                                        GlobalSpinner globalSpinner2 = (GlobalSpinner) ViewBindings.findChildViewById(view, gsFontFamilyId);
                                        if (globalSpinner2 != null) {
                                            int gsIconDirectionId = ViewIds.gsIconDirection;
                                            GlobalSpinner globalSpinner3 = (GlobalSpinner) ViewBindings.findChildViewById(view, gsIconDirectionId);
                                            if (globalSpinner3 != null) {
                                                int gsSizeId = ViewIds.gsSize;
                                                GlobalSpinner globalSpinner4 = (GlobalSpinner) ViewBindings.findChildViewById(view, gsSizeId);
                                                if (globalSpinner4 != null) {
                                                    int gsTypeId = ViewIds.gsType;
                                                    GlobalSpinner globalSpinner5 = (GlobalSpinner) ViewBindings.findChildViewById(view, gsTypeId);
                                                    if (globalSpinner5 != null) {
                                                        int swIconId = ViewIds.swIcon;
                                                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, swIconId);
                                                        if (switchCompat != null) {
                                                            int tvPaddingId = ViewIds.tvPadding;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, tvPaddingId);
                                                            if (textView != null) {
                                                                int vTitleBarId = ViewIds.vTitleBar;
                                                                GlobalTitleBarView globalTitleBarView = (GlobalTitleBarView) ViewBindings.findChildViewById(view, vTitleBarId);
                                                                if (globalTitleBarView != null) {
                                                                    // The view is cast directly, so a root that is not a
                                                                    // ConstraintLayout throws ClassCastException instead
                                                                    // of the missing-view error.
                                                                    return new AdminFragmentTestChipComponentBinding((ConstraintLayout) view, buttonComponent, buttonComponent2, chipComponent, chipComponent2, appCompatEditText, appCompatEditText2, appCompatEditText3, globalSpinner, globalSpinner2, globalSpinner3, globalSpinner4, globalSpinner5, switchCompat, textView, globalTitleBarView);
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
        // Reached only when some lookup returned null. getResourceName converts the numeric ID
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdminFragmentTestChipComponentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, so the root has no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdminFragmentTestChipComponentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root rather
        // than the parent. bind depends on getting that root.
        View inflate = layoutInflater.inflate(LayoutIds.admin_fragment_test_chip_component, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because addView is called on it. The root is
        // attached before bind runs, so a bind failure still leaves it in the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
