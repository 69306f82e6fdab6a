package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.CheckBoxComponent;
import com.tool.spinner.GlobalSpinner;
import com.tool.titlebar.GlobalTitleBarView;

/**
 * View binding for the admin_test_checkbox_component layout; the root of that layout must be a
 * ScrollView. Every field is a required child, so a built instance has no null views.
 */
public final class AdminTestCheckboxBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final Barrier bColorSet;
    @NonNull
    public final Barrier bPadding;
    @NonNull
    public final ButtonComponent btnSelectedBgColor;
    @NonNull
    public final CheckBoxComponent cbcDisableTest;
    @NonNull
    public final CheckBoxComponent cbcTest;
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final AppCompatEditText etDrawablePadding;
    @NonNull
    public final AppCompatEditText etInput;
    @NonNull
    public final AppCompatEditText etPaddingEnd;
    @NonNull
    public final AppCompatEditText etPaddingStart;
    @NonNull
    public final Flow flMajorController;
    @NonNull
    public final Guideline gLeft;
    @NonNull
    public final Guideline gRight;
    @NonNull
    public final GlobalSpinner gsShape;
    @NonNull
    public final GlobalSpinner gsSize;
    @NonNull
    public final LinearLayout llPadding;
    @NonNull
    public final Space sTopKeyboard;
    @NonNull
    public final SwitchCompat swDisableCheck;
    @NonNull
    public final SwitchCompat swTouchSpace;
    @NonNull
    public final View vBottomKeyboard;
    @NonNull
    public final GlobalTitleBarView vTitleBar;

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Argument order must match the field order below, because bind passes the views positionally.
     * Several arguments share a type, so swapping two compiles without error.
     */
    public AdminTestCheckboxBinding(@NonNull ScrollView rootView, @NonNull Barrier bColorSet, @NonNull Barrier bPadding, @NonNull ButtonComponent btnSelectedBgColor, @NonNull CheckBoxComponent cbcDisableTest, @NonNull CheckBoxComponent cbcTest, @NonNull ConstraintLayout clContainer, @NonNull AppCompatEditText etDrawablePadding, @NonNull AppCompatEditText etInput, @NonNull AppCompatEditText etPaddingEnd, @NonNull AppCompatEditText etPaddingStart, @NonNull Flow flMajorController, @NonNull Guideline gLeft, @NonNull Guideline gRight, @NonNull GlobalSpinner gsShape, @NonNull GlobalSpinner gsSize, @NonNull LinearLayout llPadding, @NonNull Space sTopKeyboard, @NonNull SwitchCompat swDisableCheck, @NonNull SwitchCompat swTouchSpace, @NonNull View vBottomKeyboard, @NonNull GlobalTitleBarView vTitleBar) {
        this.rootView = rootView;
        this.bColorSet = bColorSet;
        this.bPadding = bPadding;
        this.btnSelectedBgColor = btnSelectedBgColor;
        this.cbcDisableTest = cbcDisableTest;
        this.cbcTest = cbcTest;
        this.clContainer = clContainer;
        this.etDrawablePadding = etDrawablePadding;
        this.etInput = etInput;
        this.etPaddingEnd = etPaddingEnd;
        this.etPaddingStart = etPaddingStart;
        this.flMajorController = flMajorController;
        this.gLeft = gLeft;
        this.gRight = gRight;
        this.gsShape = gsShape;
        this.gsSize = gsSize;
        this.llPadding = llPadding;
        this.sTopKeyboard = sTopKeyboard;
        this.swDisableCheck = swDisableCheck;
        this.swTouchSpace = swTouchSpace;
        this.vBottomKeyboard = vBottomKeyboard;
        this.vTitleBar = vTitleBar;
    }

    /**
     * Looks up every required child under the given root. Failing on any one of them throws before
     * an instance exists.
     */
    @NonNull
    public static AdminTestCheckboxBinding bind(@NonNull View view) {
        // Holds the id of the lookup being tried, so the exception after the block can name the
        // view that was not found.
        int id;
        // Leaves the block with the id of the first child view that is missing
        missingId:
        {
            id = ResourceIds.bColorSet;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier == null) break missingId;
            id = ResourceIds.bPadding;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier2 == null) break missingId;
            id = ResourceIds.btnSelectedBgColor;
            ButtonComponent buttonComponent = (ButtonComponent) ViewBindings.findChildViewById(view, id);
            if (buttonComponent == null) break missingId;
            id = ResourceIds.cbcDisableTest;
            CheckBoxComponent checkBoxComponent = (CheckBoxComponent) ViewBindings.findChildViewById(view, id);
            if (checkBoxComponent == null) break missingId;
            id = ResourceIds.cbcTest;
            CheckBoxComponent checkBoxComponent2 = (CheckBoxComponent) ViewBindings.findChildViewById(view, id);
            if (checkBoxComponent2 == null) break missingId;
            id = ResourceIds.clContainer;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout == null) break missingId;
            id = ResourceIds.etDrawablePadding;
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (appCompatEditText == null) break missingId;
            id = ResourceIds.etInput;
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (appCompatEditText2 == null) break missingId;
            id = ResourceIds.etPaddingEnd;
            AppCompatEditText appCompatEditText3 = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (appCompatEditText3 == null) break missingId;
            id = ResourceIds.etPaddingStart;
            AppCompatEditText appCompatEditText4 = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (appCompatEditText4 == null) break missingId;
            id = ResourceIds.flMajorController;
            Flow flow = (Flow) ViewBindings.findChildViewById(view, id);
            if (flow == null) break missingId;
            id = ResourceIds.gLeft;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline == null) break missingId;
            id = ResourceIds.gRight;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline2 == null) break missingId;
            id = ResourceIds.gsShape;
            GlobalSpinner globalSpinner = (GlobalSpinner) ViewBindings.findChildViewById(view, id);
            if (globalSpinner == null) break missingId;
            id = ResourceIds.gsSize;
            GlobalSpinner globalSpinner2 = (GlobalSpinner) ViewBindings.findChildViewById(view, id);
            if (globalSpinner2 == null) break missingId;
            id = ResourceIds.llPadding;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout == null) break missingId;
            id = ResourceIds.sTopKeyboard;
            Space space = (Space) ViewBindings.findChildViewById(view, id);
            if (space == null) break missingId;
            id = ResourceIds.swDisableCheck;
            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, id);
            if (switchCompat == null) break missingId;
            id = ResourceIds.swTouchSpace;
            SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(view, id);
            if (switchCompat2 == null) break missingId;
            id = ResourceIds.vBottomKeyboard;
            // Kept as a plain View with no cast, so any view type with this id is accepted.
            View bottomKeyboard = ViewBindings.findChildViewById(view, id);
            if (bottomKeyboard == null) break missingId;
            id = ResourceIds.vTitleBar;
            GlobalTitleBarView globalTitleBarView = (GlobalTitleBarView) ViewBindings.findChildViewById(view, id);
            if (globalTitleBarView == null) break missingId;
            // Casts the root itself. If the layout root is not a ScrollView, this throws
            // ClassCastException even when every child was found.
            return new AdminTestCheckboxBinding((ScrollView) view, barrier, barrier2, buttonComponent, checkBoxComponent, checkBoxComponent2, constraintLayout, appCompatEditText, appCompatEditText2, appCompatEditText3, appCompatEditText4, flow, guideline, guideline2, globalSpinner, globalSpinner2, linearLayout, space, switchCompat, switchCompat2, bottomKeyboard, globalTitleBarView);
        }
        // Reached only through a break, so id is the first missing view. getResourceName turns it
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdminTestCheckboxBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent. The root gets no parent layout params and is not attached to
        // anything.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdminTestCheckboxBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToParent false and attaches by hand below. This way inflate
        // returns the layout root rather than the parent, which bind needs.
        View inflate = layoutInflater.inflate(LayoutIds.admin_test_checkbox_component, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
