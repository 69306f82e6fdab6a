/*
 * Wraps the views of an inflated admin test screen for radio button components, so callers reach
 * each child view through a typed, non-null field instead of looking it up. The inflate overloads
 * turn the layout resource into a view and then call bind. Bind finds 21 child views by ID, in a
 * fixed order, and passes them to the constructor together with the root cast to ScrollView. The
 * first ID that has no matching view stops the whole binding with an exception that names that ID.
 * No binding object is ever built with only some of its views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.RadioButtonComponent;
import com.tool.spinner.GlobalSpinner;
import com.tool.titlebar.GlobalTitleBarView;

// The binding class for the layout.
public final class AdminTestRadiobuttonComponentBinding implements ViewBinding {
    /**
     * Holds the same view that was given to bind and is returned by getRoot. Bind casts that view
     * to ScrollView, so the layout's outermost element has to be a ScrollView.
     */
    @androidx.annotation.NonNull
    public final ScrollView rootView;
    
    // The variables for layout components.
    @androidx.annotation.NonNull
    public final Barrier bColorSet;

    @androidx.annotation.NonNull
    public final Barrier bPadding;

    @androidx.annotation.NonNull
    public final Barrier bSize;

    @androidx.annotation.NonNull
    public final ButtonComponent btnSelectedInnerColor;

    @androidx.annotation.NonNull
    public final ConstraintLayout clContainer;

    @androidx.annotation.NonNull
    public final AppCompatEditText etDrawablePadding;

    @androidx.annotation.NonNull
    public final AppCompatEditText etInput;

    @androidx.annotation.NonNull
    public final AppCompatEditText etPaddingEnd;

    @androidx.annotation.NonNull
    public final AppCompatEditText etPaddingStart;

    /**
     * Guidelines and Barriers are views, so they are looked up and required like any other child
     * here.
     */
    @androidx.annotation.NonNull
    public final Guideline gLeft;

    @androidx.annotation.NonNull
    public final Guideline gRight;

    @androidx.annotation.NonNull
    public final GlobalSpinner gsSize;

    @androidx.annotation.NonNull
    public final LinearLayout llPadding;

    @androidx.annotation.NonNull
    public final RadioButtonComponent rbcDisableTest;

    @androidx.annotation.NonNull
    public final RadioButtonComponent rbcTest;

    @androidx.annotation.NonNull
    public final RadioButtonComponent rbcTest2;

    @androidx.annotation.NonNull
    public final Space sTopKeyboard;

    @androidx.annotation.NonNull
    public final SwitchCompat swDisableCheck;

    @androidx.annotation.NonNull
    public final SwitchCompat swTouchSpace;

    /**
     * Typed as plain View, so any kind of view that carries this ID fills this field.
     */
    @androidx.annotation.NonNull
    public final View vBottomKeyboard;

    @androidx.annotation.NonNull
    public final GlobalTitleBarView vTitleBar;

    // The constructor to initialize components.
    public AdminTestRadiobuttonComponentBinding(@androidx.annotation.NonNull ScrollView rootView,
            @androidx.annotation.NonNull Barrier bColorSet,
            @androidx.annotation.NonNull Barrier bPadding,
            @androidx.annotation.NonNull Barrier bSize,
            @androidx.annotation.NonNull ButtonComponent btnSelectedInnerColor,
            @androidx.annotation.NonNull ConstraintLayout clContainer,
            @androidx.annotation.NonNull AppCompatEditText etDrawablePadding,
            @androidx.annotation.NonNull AppCompatEditText etInput,
            @androidx.annotation.NonNull AppCompatEditText etPaddingEnd,
            @androidx.annotation.NonNull AppCompatEditText etPaddingStart,
            @androidx.annotation.NonNull Guideline gLeft,
            @androidx.annotation.NonNull Guideline gRight,
            @androidx.annotation.NonNull GlobalSpinner gsSize,
            @androidx.annotation.NonNull LinearLayout llPadding,
            @androidx.annotation.NonNull RadioButtonComponent rbcDisableTest,
            @androidx.annotation.NonNull RadioButtonComponent rbcTest,
            @androidx.annotation.NonNull RadioButtonComponent rbcTest2,
            @androidx.annotation.NonNull Space sTopKeyboard,
            @androidx.annotation.NonNull SwitchCompat swDisableCheck,
            @androidx.annotation.NonNull SwitchCompat swTouchSpace,
            @androidx.annotation.NonNull View vBottomKeyboard,
            @androidx.annotation.NonNull GlobalTitleBarView vTitleBar) {
        // The constructor only stores its arguments and checks nothing. The non-null guarantee
        // comes from bind, so calling the constructor directly skips those lookups.
        this.rootView = rootView;
        this.bColorSet = bColorSet;
        this.bPadding = bPadding;
        this.bSize = bSize;
        this.btnSelectedInnerColor = btnSelectedInnerColor;
        this.clContainer = clContainer;
        this.etDrawablePadding = etDrawablePadding;
        this.etInput = etInput;
        this.etPaddingEnd = etPaddingEnd;
        this.etPaddingStart = etPaddingStart;
        this.gLeft = gLeft;
        this.gRight = gRight;
        this.gsSize = gsSize;
        this.llPadding = llPadding;
        this.rbcDisableTest = rbcDisableTest;
        this.rbcTest = rbcTest;
        this.rbcTest2 = rbcTest2;
        this.sTopKeyboard = sTopKeyboard;
        this.swDisableCheck = swDisableCheck;
        this.swTouchSpace = swTouchSpace;
        this.vBottomKeyboard = vBottomKeyboard;
        this.vTitleBar = vTitleBar;
    }

    // The binder method to return an instance of this class.
    @androidx.annotation.NonNull
    public static AdminTestRadiobuttonComponentBinding bind(@androidx.annotation.NonNull View rootView) {
        // The IDs for layout components.
        int id;
        // The labeled block turns every failed lookup into a single exit. Each step writes id
        // before its lookup, so after a break id still holds the ID that was not found.
        missingId: {
            // The order of lookups decides which ID is reported when several are missing, because
            // only the first failure is seen. For example, if both bColorSet and vTitleBar are
            // missing, the error names bColorSet.
            id = ViewIds.bColorSet;
            // The result type is inferred from the local variable. A view of some other class that
            // uses this ID would fail the assignment with a ClassCastException rather than return
            // null.
            Barrier bColorSet = ViewBindings.findChildViewById(rootView, id);
            if (bColorSet == null) {
                break missingId;
            }

            id = ViewIds.bPadding;
            Barrier bPadding = ViewBindings.findChildViewById(rootView, id);
            if (bPadding == null) {
                break missingId;
            }

            id = ViewIds.bSize;
            Barrier bSize = ViewBindings.findChildViewById(rootView, id);
            if (bSize == null) {
                break missingId;
            }

            id = ViewIds.btnSelectedInnerColor;
            ButtonComponent btnSelectedInnerColor = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectedInnerColor == null) {
                break missingId;
            }

            id = ViewIds.clContainer;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = ViewIds.etDrawablePadding;
            AppCompatEditText etDrawablePadding = ViewBindings.findChildViewById(rootView, id);
            if (etDrawablePadding == null) {
                break missingId;
            }

            // If etInput is the first missing view, the break leaves id equal to ViewIds.etInput,
            // and the thrown message reports that resource's name.
            id = ViewIds.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = ViewIds.etPaddingEnd;
            AppCompatEditText etPaddingEnd = ViewBindings.findChildViewById(rootView, id);
            if (etPaddingEnd == null) {
                break missingId;
            }

            id = ViewIds.etPaddingStart;
            AppCompatEditText etPaddingStart = ViewBindings.findChildViewById(rootView, id);
            if (etPaddingStart == null) {
                break missingId;
            }

            id = ViewIds.gLeft;
            Guideline gLeft = ViewBindings.findChildViewById(rootView, id);
            if (gLeft == null) {
                break missingId;
            }

            id = ViewIds.gRight;
            Guideline gRight = ViewBindings.findChildViewById(rootView, id);
            if (gRight == null) {
                break missingId;
            }

            id = ViewIds.gsSize;
            GlobalSpinner gsSize = ViewBindings.findChildViewById(rootView, id);
            if (gsSize == null) {
                break missingId;
            }

            id = ViewIds.llPadding;
            LinearLayout llPadding = ViewBindings.findChildViewById(rootView, id);
            if (llPadding == null) {
                break missingId;
            }

            // Three separate RadioButtonComponent lookups follow. Each needs its own ID, and any
            // of them being absent aborts the binding.
            id = ViewIds.rbcDisableTest;
            RadioButtonComponent rbcDisableTest = ViewBindings.findChildViewById(rootView, id);
            if (rbcDisableTest == null) {
                break missingId;
            }

            id = ViewIds.rbcTest;
            RadioButtonComponent rbcTest = ViewBindings.findChildViewById(rootView, id);
            if (rbcTest == null) {
                break missingId;
            }

            id = ViewIds.rbcTest2;
            RadioButtonComponent rbcTest2 = ViewBindings.findChildViewById(rootView, id);
            if (rbcTest2 == null) {
                break missingId;
            }

            id = ViewIds.sTopKeyboard;
            Space sTopKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (sTopKeyboard == null) {
                break missingId;
            }

            id = ViewIds.swDisableCheck;
            SwitchCompat swDisableCheck = ViewBindings.findChildViewById(rootView, id);
            if (swDisableCheck == null) {
                break missingId;
            }

            id = ViewIds.swTouchSpace;
            SwitchCompat swTouchSpace = ViewBindings.findChildViewById(rootView, id);
            if (swTouchSpace == null) {
                break missingId;
            }

            id = ViewIds.vBottomKeyboard;
            View vBottomKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (vBottomKeyboard == null) {
                break missingId;
            }

            // This is the last required lookup. Getting past it means all 21 child views were
            // found.
            id = ViewIds.vTitleBar;
            GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (vTitleBar == null) {
                break missingId;
            }

            // The cast to ScrollView throws ClassCastException if the layout root is some other
            // view type, even when every child was found.
            return new AdminTestRadiobuttonComponentBinding((ScrollView) rootView, bColorSet, bPadding,
                    bSize, btnSelectedInnerColor, clContainer, etDrawablePadding, etInput,
                    etPaddingEnd, etPaddingStart, gLeft, gRight, gsSize, llPadding, rbcDisableTest,
                    rbcTest, rbcTest2, sTopKeyboard, swDisableCheck, swTouchSpace, vBottomKeyboard,
                    vTitleBar);
        }
        // Only reached through a break. getResourceName turns the numeric ID into its readable
        // "package:type/entry" form for the message. It throws Resources.NotFoundException if the
        // ID is not a known resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The inflater method to return an instance of this class.
    @androidx.annotation.NonNull
    public static AdminTestRadiobuttonComponentBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the root view gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    // The inflater method to return an instance of this class.
    @androidx.annotation.NonNull
    public static AdminTestRadiobuttonComponentBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, so the parent only supplies layout params.
        // LayoutInflater returns the parent instead of the new view when asked to attach, and bind
        // needs the inflated root itself.
        View inflatedView = layoutInflater.inflate(LayoutIds.admin_test_radiobutton_component, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation. Passing true needs a non-null parent,
            // because parent is nullable here and addView would be called on null.
            parent.addView(inflatedView);
        }

        return bind(inflatedView);
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        // Satisfies ViewBinding, typed more narrowly as ScrollView.
        return rootView;
    }
}
