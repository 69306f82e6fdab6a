/*
 * Wraps one inflated layout in an object that holds typed, final references to its root
 * ConstraintLayout and to twenty child views: ten ButtonComponents, three edit texts, four
 * GlobalSpinners, two switches and a title bar. Control runs from the one-argument inflate to the
 * three-argument inflate, then to bind, which finds every child and only then calls the
 * constructor. bind can also be called directly on a view tree that was inflated elsewhere. If any
 * child is absent, no binding object is made and an exception names the missing view's resource.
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
import com.tool.spinner.GlobalSpinner;
import com.tool.titlebar.GlobalTitleBarView;

/**
 * Implementing ViewBinding lets callers reach the root through getRoot without knowing this
 * concrete class.
 */
public final class AdminFragmentTestButtonComponentBinding implements ViewBinding {
    /**
     * Holds the same view object that bind received, cast to ConstraintLayout, and getRoot returns
     * it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The child fields are assigned once in the constructor and never change, so they stay tied to
     * the view tree this binding was made from.
     */
    @NonNull
    public final ButtonComponent bcCase01;

    @NonNull
    public final ButtonComponent bcCase02;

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

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatEditText etPaddingLeft;

    @NonNull
    public final AppCompatEditText etPaddingRight;

    @NonNull
    public final GlobalSpinner gsCorner;

    @NonNull
    public final GlobalSpinner gsIconDirection;

    @NonNull
    public final GlobalSpinner gsSize;

    @NonNull
    public final GlobalSpinner gsType;

    @NonNull
    public final SwitchCompat swIcon;

    @NonNull
    public final SwitchCompat swUnderLine;

    @NonNull
    public final GlobalTitleBarView vTitleBar;

    /**
     * Stores each argument as given and checks none of them, so callers other than bind must
     * supply non-null views themselves.
     */
    public AdminFragmentTestButtonComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent bcCase01, @NonNull ButtonComponent bcCase02,
      @NonNull ButtonComponent bcFullcase, @NonNull ButtonComponent btnBackgroundClear,
      @NonNull ButtonComponent btnBackgroundColor, @NonNull ButtonComponent btnBorderClear,
      @NonNull ButtonComponent btnBorderColor, @NonNull ButtonComponent btnIconTint,
      @NonNull ButtonComponent btnIconTintClear, @NonNull ButtonComponent btnTextColor,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatEditText etPaddingLeft,
      @NonNull AppCompatEditText etPaddingRight, @NonNull GlobalSpinner gsCorner,
      @NonNull GlobalSpinner gsIconDirection, @NonNull GlobalSpinner gsSize,
      @NonNull GlobalSpinner gsType, @NonNull SwitchCompat swIcon,
      @NonNull SwitchCompat swUnderLine, @NonNull GlobalTitleBarView vTitleBar) {
        this.rootLayout = rootView;
        this.bcCase01 = bcCase01;
        this.bcCase02 = bcCase02;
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
        this.gsIconDirection = gsIconDirection;
        this.gsSize = gsSize;
        this.gsType = gsType;
        this.swIcon = swIcon;
        this.swUnderLine = swUnderLine;
        this.vTitleBar = vTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root as is, and no lookup is repeated.
        return rootLayout;
    }

    /**
     * Inflates without a parent, so the root's layout parameters are not resolved against any
     * container and the view is left unattached.
     */
    @NonNull
    public static AdminFragmentTestButtonComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdminFragmentTestButtonComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even though attachment is always false here, so LayoutInflater can
        // build the root's layout parameters from that parent; attaching is done separately below.
        View root = inflater.inflate(LayoutIds.admin_fragment_test_button_component, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The new root goes through the same lookup and check path as a view bound from outside.
        return bind(root);
    }

    /**
     * Finds every required child beneath rootView with ViewBindings.findChildViewById and builds
     * the binding only when all twenty are present.
     */
    @NonNull
    public static AdminFragmentTestButtonComponentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // id is assigned before each lookup, so after any break it still holds the ID that
            // failed. For example, if bcCase01 and bcCase02 are found but bcFullcase is not, the
            // block exits with id equal to ViewIds.bcFullcase.
            id = ViewIds.bcCase01;
            // findChildViewById returns null when no matching view exists, and the null test that
            // follows turns that into an exit from the labelled block.
            ButtonComponent bcCase01 = ViewBindings.findChildViewById(rootView, id);
            if (bcCase01 == null) {
                break missingId;
            }

            id = ViewIds.bcCase02;
            ButtonComponent bcCase02 = ViewBindings.findChildViewById(rootView, id);
            if (bcCase02 == null) {
                break missingId;
            }

            id = ViewIds.bcFullcase;
            ButtonComponent bcFullcase = ViewBindings.findChildViewById(rootView, id);
            if (bcFullcase == null) {
                break missingId;
            }

            id = ViewIds.btnBackgroundClear;
            ButtonComponent btnBackgroundClear = ViewBindings.findChildViewById(rootView, id);
            if (btnBackgroundClear == null) {
                break missingId;
            }

            id = ViewIds.btnBackgroundColor;
            ButtonComponent btnBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (btnBackgroundColor == null) {
                break missingId;
            }

            id = ViewIds.btnBorderClear;
            ButtonComponent btnBorderClear = ViewBindings.findChildViewById(rootView, id);
            if (btnBorderClear == null) {
                break missingId;
            }

            id = ViewIds.btnBorderColor;
            ButtonComponent btnBorderColor = ViewBindings.findChildViewById(rootView, id);
            if (btnBorderColor == null) {
                break missingId;
            }

            id = ViewIds.btnIconTint;
            ButtonComponent btnIconTint = ViewBindings.findChildViewById(rootView, id);
            if (btnIconTint == null) {
                break missingId;
            }

            id = ViewIds.btnIconTintClear;
            ButtonComponent btnIconTintClear = ViewBindings.findChildViewById(rootView, id);
            if (btnIconTintClear == null) {
                break missingId;
            }

            id = ViewIds.btnTextColor;
            ButtonComponent btnTextColor = ViewBindings.findChildViewById(rootView, id);
            if (btnTextColor == null) {
                break missingId;
            }

            id = ViewIds.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = ViewIds.etPaddingLeft;
            AppCompatEditText etPaddingLeft = ViewBindings.findChildViewById(rootView, id);
            if (etPaddingLeft == null) {
                break missingId;
            }

            id = ViewIds.etPaddingRight;
            AppCompatEditText etPaddingRight = ViewBindings.findChildViewById(rootView, id);
            if (etPaddingRight == null) {
                break missingId;
            }

            id = ViewIds.gsCorner;
            GlobalSpinner gsCorner = ViewBindings.findChildViewById(rootView, id);
            if (gsCorner == null) {
                break missingId;
            }

            id = ViewIds.gsIconDirection;
            GlobalSpinner gsIconDirection = ViewBindings.findChildViewById(rootView, id);
            if (gsIconDirection == null) {
                break missingId;
            }

            id = ViewIds.gsSize;
            GlobalSpinner gsSize = ViewBindings.findChildViewById(rootView, id);
            if (gsSize == null) {
                break missingId;
            }

            id = ViewIds.gsType;
            GlobalSpinner gsType = ViewBindings.findChildViewById(rootView, id);
            if (gsType == null) {
                break missingId;
            }

            id = ViewIds.swIcon;
            SwitchCompat swIcon = ViewBindings.findChildViewById(rootView, id);
            if (swIcon == null) {
                break missingId;
            }

            id = ViewIds.swUnderLine;
            SwitchCompat swUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (swUnderLine == null) {
                break missingId;
            }

            // This is the last required lookup, so passing this check means all twenty children
            // were found and the return below is reached.
            id = ViewIds.vTitleBar;
            GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (vTitleBar == null) {
                break missingId;
            }

            // rootView is cast here, so a root that is not a ConstraintLayout causes a
            // ClassCastException even when every child was found.
            return new AdminFragmentTestButtonComponentBinding((ConstraintLayout) rootView, bcCase01,
              bcCase02, bcFullcase, btnBackgroundClear, btnBackgroundColor, btnBorderClear,
              btnBorderColor, btnIconTint, btnIconTintClear, btnTextColor, etInput, etPaddingLeft,
              etPaddingRight, gsCorner, gsIconDirection, gsSize, gsType, swIcon, swUnderLine,
              vTitleBar);
        }
        // Reached only by breaking out of the labelled block; the label and this local variable
        // share a name, but Java keeps labels in a separate namespace. getResourceName gives the
        // package:type/entry form, and it throws Resources.NotFoundException if the ID is unknown
        // to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with the resource name is thrown, so callers never receive a
        // binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
