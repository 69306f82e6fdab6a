/*
 * Gives typed access to the views of the admin_test_checkbox_component layout, whose root is a
 * ScrollView. Either inflate method inflates the layout without letting the inflater attach it,
 * adds it to the parent only on request, and then calls bind. bind looks up each child id in a
 * fixed order and builds the binding only once all are found; the first id that is absent is named
 * in a NullPointerException. After construction every field is final, so views are not looked up
 * again.
 */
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

public final class AdminTestCheckboxBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ScrollView; getRoot returns this same instance.
     */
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
    /**
     * The only field typed as plain View, so bind stores the lookup result without a cast.
     */
    @NonNull
    public final View vBottomKeyboard;
    @NonNull
    public final GlobalTitleBarView vTitleBar;

    /**
     * Meets the ViewBinding contract by returning the root held since construction rather than
     * searching for it.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Stores each reference as given and checks nothing; bind is the path that ensures no argument
     * is null.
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
     * Precondition: view must be the root of this layout and a ScrollView, otherwise the cast at
     * construction throws ClassCastException. The lookup order fixes which id is reported: if both
     * bPadding and gsSize are absent, the message names bPadding, because the block is left at the
     * first failure.
     */
    @NonNull
    public static AdminTestCheckboxBinding bind(@NonNull View view) {
        // Declared outside the labelled block so that the throw after the block can still read the
        // id of the failed lookup.
        int id;
        // Leaves the block with the id of the first child view that is missing
        missingId:
        {
            // id is set before each lookup, so after a break it still holds the id that returned
            // null.
            id = ResourceIds.bColorSet;
            Barrier bColorSet = (Barrier) ViewBindings.findChildViewById(view, id);
            if (bColorSet == null) break missingId;
            id = ResourceIds.bPadding;
            Barrier bPadding = (Barrier) ViewBindings.findChildViewById(view, id);
            if (bPadding == null) break missingId;
            id = ResourceIds.btnSelectedBgColor;
            ButtonComponent btnSelectedBgColor = (ButtonComponent) ViewBindings.findChildViewById(view, id);
            if (btnSelectedBgColor == null) break missingId;
            id = ResourceIds.cbcDisableTest;
            CheckBoxComponent cbcDisableTest = (CheckBoxComponent) ViewBindings.findChildViewById(view, id);
            if (cbcDisableTest == null) break missingId;
            id = ResourceIds.cbcTest;
            CheckBoxComponent cbcTest = (CheckBoxComponent) ViewBindings.findChildViewById(view, id);
            if (cbcTest == null) break missingId;
            id = ResourceIds.clContainer;
            ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clContainer == null) break missingId;
            id = ResourceIds.etDrawablePadding;
            AppCompatEditText etDrawablePadding = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (etDrawablePadding == null) break missingId;
            id = ResourceIds.etInput;
            AppCompatEditText etInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (etInput == null) break missingId;
            id = ResourceIds.etPaddingEnd;
            AppCompatEditText etPaddingEnd = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (etPaddingEnd == null) break missingId;
            id = ResourceIds.etPaddingStart;
            AppCompatEditText etPaddingStart = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (etPaddingStart == null) break missingId;
            id = ResourceIds.flMajorController;
            Flow flMajorController = (Flow) ViewBindings.findChildViewById(view, id);
            if (flMajorController == null) break missingId;
            id = ResourceIds.gLeft;
            Guideline gLeft = (Guideline) ViewBindings.findChildViewById(view, id);
            if (gLeft == null) break missingId;
            id = ResourceIds.gRight;
            Guideline gRight = (Guideline) ViewBindings.findChildViewById(view, id);
            if (gRight == null) break missingId;
            id = ResourceIds.gsShape;
            GlobalSpinner gsShape = (GlobalSpinner) ViewBindings.findChildViewById(view, id);
            if (gsShape == null) break missingId;
            id = ResourceIds.gsSize;
            GlobalSpinner gsSize = (GlobalSpinner) ViewBindings.findChildViewById(view, id);
            if (gsSize == null) break missingId;
            id = ResourceIds.llPadding;
            LinearLayout llPadding = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llPadding == null) break missingId;
            id = ResourceIds.sTopKeyboard;
            Space sTopKeyboard = (Space) ViewBindings.findChildViewById(view, id);
            if (sTopKeyboard == null) break missingId;
            id = ResourceIds.swDisableCheck;
            SwitchCompat swDisableCheck = (SwitchCompat) ViewBindings.findChildViewById(view, id);
            if (swDisableCheck == null) break missingId;
            id = ResourceIds.swTouchSpace;
            SwitchCompat swTouchSpace = (SwitchCompat) ViewBindings.findChildViewById(view, id);
            if (swTouchSpace == null) break missingId;
            id = ResourceIds.vBottomKeyboard;
            // No cast is needed because the field type is View, so any view with this id is
            // accepted.
            View vBottomKeyboard = ViewBindings.findChildViewById(view, id);
            if (vBottomKeyboard == null) break missingId;
            id = ResourceIds.vTitleBar;
            GlobalTitleBarView vTitleBar = (GlobalTitleBarView) ViewBindings.findChildViewById(view, id);
            if (vTitleBar == null) break missingId;
            // The root is cast only after every child has been found, so a missing child is
            // reported before a wrong root type.
            return new AdminTestCheckboxBinding((ScrollView) view, bColorSet, bPadding, btnSelectedBgColor, cbcDisableTest, cbcTest, clContainer, etDrawablePadding, etInput, etPaddingEnd, etPaddingStart, flMajorController, gLeft, gRight, gsShape, gsSize, llPadding, sTopKeyboard, swDisableCheck, swTouchSpace, vBottomKeyboard, vTitleBar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the root's layout parameters are not built against a parent, and the view is
     * returned unattached.
     */
    @NonNull
    public static AdminTestCheckboxBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null whenever attachToParent is true, since it then receives addView.
     */
    @NonNull
    public static AdminTestCheckboxBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the inflater from attaching, so viewGroup only supplies layout parameters
        // and the root view is returned rather than the parent.
        View inflate = layoutInflater.inflate(LayoutIds.admin_test_checkbox_component, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so if a required child is missing the exception is thrown after
        // the view has already been added to the parent.
        return bind(inflate);
    }
}
