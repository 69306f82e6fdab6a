/*
 * Holds the twenty child views of the admin_fragment_test_label_component layout plus its
 * ConstraintLayout root as final fields. Callers get an instance from either inflate overload,
 * which inflates the layout and passes the root to bind, or by calling bind on a root they already
 * have. bind looks up every child by ID in a fixed order and stops at the first one not found,
 * naming it in a NullPointerException. The root is cast rather than looked up. The fields are
 * ButtonComponent, AppCompatEditText, GlobalSpinner, LabelComponent, SwitchCompat and
 * GlobalTitleBarView instances.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;
import com.tool.spinner.GlobalSpinner;
import com.tool.titlebar.GlobalTitleBarView;

public final class LabelComponentTestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Fields, constructor parameters and bind lookups all follow the same alphabetical order of
     * IDs, so a view added to one list lines up easily with the other two.
     */
    @NonNull
    public final ButtonComponent bcFullcase;

    @NonNull
    public final ButtonComponent btnBackgroundClear;

    @NonNull
    public final ButtonComponent btnBackgroundColor;

    @NonNull
    public final ButtonComponent btnBorderClear;

    @NonNull
    public final ButtonComponent btnBorderColor;

    @NonNull
    public final ButtonComponent btnIconTint;

    @NonNull
    public final ButtonComponent btnIconTintClear;

    @NonNull
    public final ButtonComponent btnTextColor;

    /**
     * bind casts these to AppCompatEditText, so a view of another class under the same ID throws
     * ClassCastException rather than the missing-view exception.
     */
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
    public final LabelComponent lcCase01;

    @NonNull
    public final LabelComponent lcCase02;

    @NonNull
    public final SwitchCompat swIcon;

    @NonNull
    public final GlobalTitleBarView vTitleBar;

    public LabelComponentTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonComponent bcFullcase, @NonNull ButtonComponent btnBackgroundClear,
            @NonNull ButtonComponent btnBackgroundColor, @NonNull ButtonComponent btnBorderClear,
            @NonNull ButtonComponent btnBorderColor, @NonNull ButtonComponent btnIconTint,
            @NonNull ButtonComponent btnIconTintClear, @NonNull ButtonComponent btnTextColor,
            @NonNull AppCompatEditText etInput, @NonNull AppCompatEditText etPaddingLeft,
            @NonNull AppCompatEditText etPaddingRight, @NonNull GlobalSpinner gsCorner,
            @NonNull GlobalSpinner gsFontFamily, @NonNull GlobalSpinner gsIconDirection,
            @NonNull GlobalSpinner gsSize, @NonNull GlobalSpinner gsType,
            @NonNull LabelComponent lcCase01, @NonNull LabelComponent lcCase02,
            @NonNull SwitchCompat swIcon, @NonNull GlobalTitleBarView vTitleBar) {
        this.rootView = rootView;
        this.bcFullcase = bcFullcase;
        this.btnBackgroundClear = btnBackgroundClear;
        this.btnBackgroundColor = btnBackgroundColor;
        this.btnBorderClear = btnBorderClear;
        this.btnBorderColor = btnBorderColor;
        this.btnIconTint = btnIconTint;
        this.btnIconTintClear = btnIconTintClear;
        this.btnTextColor = btnTextColor;
        this.etInput = etInput;
        this.etPaddingLeft = etPaddingLeft;
        this.etPaddingRight = etPaddingRight;
        this.gsCorner = gsCorner;
        this.gsFontFamily = gsFontFamily;
        this.gsIconDirection = gsIconDirection;
        this.gsSize = gsSize;
        this.gsType = gsType;
        this.lcCase01 = lcCase01;
        this.lcCase02 = lcCase02;
        this.swIcon = swIcon;
        this.vTitleBar = vTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelComponentTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelComponentTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added below by hand and
        // still goes through bind. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.admin_fragment_test_label_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelComponentTestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id first and then looks the view up, so a break leaves id naming the
            // view that was not found. For example, if only gsSize is missing, bcFullcase through
            // gsIconDirection, fourteen views, have already been found and the message names
            // gsSize.
            id = R.id.bcFullcase;
            // The cast follows the lookup directly, so a view with the right ID but the wrong
            // class throws ClassCastException instead of the NullPointerException below.
            ButtonComponent bcFullcase = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (bcFullcase == null) {
                break missingId;
            }

            id = R.id.btnBackgroundClear;
            ButtonComponent btnBackgroundClear = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (btnBackgroundClear == null) {
                break missingId;
            }

            id = R.id.btnBackgroundColor;
            ButtonComponent btnBackgroundColor = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (btnBackgroundColor == null) {
                break missingId;
            }

            id = R.id.btnBorderClear;
            ButtonComponent btnBorderClear = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (btnBorderClear == null) {
                break missingId;
            }

            id = R.id.btnBorderColor;
            ButtonComponent btnBorderColor = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (btnBorderColor == null) {
                break missingId;
            }

            id = R.id.btnIconTint;
            ButtonComponent btnIconTint = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (btnIconTint == null) {
                break missingId;
            }

            id = R.id.btnIconTintClear;
            ButtonComponent btnIconTintClear = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (btnIconTintClear == null) {
                break missingId;
            }

            id = R.id.btnTextColor;
            ButtonComponent btnTextColor = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (btnTextColor == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.etPaddingLeft;
            AppCompatEditText etPaddingLeft = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etPaddingLeft == null) {
                break missingId;
            }

            id = R.id.etPaddingRight;
            AppCompatEditText etPaddingRight = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etPaddingRight == null) {
                break missingId;
            }

            id = R.id.gsCorner;
            GlobalSpinner gsCorner = (GlobalSpinner) ViewBindings.findChildViewById(rootView, id);
            if (gsCorner == null) {
                break missingId;
            }

            id = R.id.gsFontFamily;
            GlobalSpinner gsFontFamily = (GlobalSpinner) ViewBindings.findChildViewById(rootView, id);
            if (gsFontFamily == null) {
                break missingId;
            }

            id = R.id.gsIconDirection;
            GlobalSpinner gsIconDirection = (GlobalSpinner) ViewBindings.findChildViewById(rootView, id);
            if (gsIconDirection == null) {
                break missingId;
            }

            id = R.id.gsSize;
            GlobalSpinner gsSize = (GlobalSpinner) ViewBindings.findChildViewById(rootView, id);
            if (gsSize == null) {
                break missingId;
            }

            id = R.id.gsType;
            GlobalSpinner gsType = (GlobalSpinner) ViewBindings.findChildViewById(rootView, id);
            if (gsType == null) {
                break missingId;
            }

            id = R.id.lcCase01;
            LabelComponent lcCase01 = (LabelComponent) ViewBindings.findChildViewById(rootView, id);
            if (lcCase01 == null) {
                break missingId;
            }

            id = R.id.lcCase02;
            LabelComponent lcCase02 = (LabelComponent) ViewBindings.findChildViewById(rootView, id);
            if (lcCase02 == null) {
                break missingId;
            }

            id = R.id.swIcon;
            SwitchCompat swIcon = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (swIcon == null) {
                break missingId;
            }

            id = R.id.vTitleBar;
            GlobalTitleBarView vTitleBar = (GlobalTitleBarView) ViewBindings.findChildViewById(rootView, id);
            if (vTitleBar == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed; the root is cast only at this point,
            // so a root that is not a ConstraintLayout fails here after every child was found.
            return new LabelComponentTestBinding((ConstraintLayout) rootView, bcFullcase,
                    btnBackgroundClear, btnBackgroundColor, btnBorderClear, btnBorderColor,
                    btnIconTint, btnIconTintClear, btnTextColor, etInput, etPaddingLeft,
                    etPaddingRight, gsCorner, gsFontFamily, gsIconDirection, gsSize, gsType,
                    lcCase01, lcCase02, swIcon, vTitleBar);
        }
        // getResourceName gives the full package:type/entry name of the failing ID, and that name
        // is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
