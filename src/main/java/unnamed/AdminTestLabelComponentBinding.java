/*
 * Holds typed references to the views of the admin_test_label_component layout: a ConstraintLayout
 * root with buttons, text inputs, spinners, two label components, a switch, a title bar and a
 * frame. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by id in a fixed order, then either returns a binding that holds all of them or throws,
 * naming the first id it could not find. Every field is final and set once in the private
 * constructor, which only bind calls, so every binding instance has all its views non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

/**
 * Binding for R.layout.admin_test_label_component; bind returns one only if every child view below
 * is found.
 */
public final class AdminTestLabelComponentBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; its type is ConstraintLayout because bind casts
   * the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * flAboveView and gsBackground come after vTitleBar here and in the lookup order of bind, so
   * when several views are absent these two are reported last.
   */
  @NonNull
  public final FrameLayout flAboveView;

  @NonNull
  public final GlobalSpinner gsBackground;

  /**
   * Arguments are positional and many share a type, so swapping two GlobalSpinner or
   * ButtonComponent arguments in the call from bind would compile and silently swap the fields.
   */
  private AdminTestLabelComponentBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent bcFullcase, @NonNull ButtonComponent btnBackgroundClear, @NonNull ButtonComponent btnBackgroundColor, @NonNull ButtonComponent btnBorderClear, @NonNull ButtonComponent btnBorderColor, @NonNull ButtonComponent btnIconTint, @NonNull ButtonComponent btnIconTintClear, @NonNull ButtonComponent btnTextColor, @NonNull AppCompatEditText etInput, @NonNull AppCompatEditText etPaddingLeft, @NonNull AppCompatEditText etPaddingRight, @NonNull GlobalSpinner gsCorner, @NonNull GlobalSpinner gsFontFamily, @NonNull GlobalSpinner gsIconDirection, @NonNull GlobalSpinner gsSize, @NonNull GlobalSpinner gsType, @NonNull LabelComponent lcCase01, @NonNull LabelComponent lcCase02, @NonNull SwitchCompat swIcon, @NonNull GlobalTitleBarView vTitleBar, @NonNull FrameLayout flAboveView, @NonNull GlobalSpinner gsBackground) {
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
    this.flAboveView = flAboveView;
    this.gsBackground = gsBackground;
  }

  /**
   * Returns the very view object that bind received, cast; no new view is made.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a parent and is not attached; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AdminTestLabelComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws a NullPointerException at addView, so a
   * parent is required whenever attaching.
   */
  @NonNull
  public static AdminTestLabelComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.admin_test_label_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root itself, because the lookups search only the views beneath it.
   */
  @NonNull
  public static AdminTestLabelComponentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value can still be read after a break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in field order and stop at the first miss. If etInput and gsSize were both
      // absent, the eight ButtonComponent lookups succeed, etInput misses, the break skips every
      // later lookup, and only etInput is named.
      id = R.id.bcFullcase;
      // findChildViewById is generic, so the found view is cast to the local's declared type on
      // assignment; a view with this id but of an unrelated class raises a ClassCastException
      // here, not the missing-view error.
      ButtonComponent bcFullcase = ViewBindings.findChildViewById(rootView, id);
      if (bcFullcase == null) {
        break missingId;
      }

      id = R.id.btnBackgroundClear;
      ButtonComponent btnBackgroundClear = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundClear == null) {
        break missingId;
      }

      id = R.id.btnBackgroundColor;
      ButtonComponent btnBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundColor == null) {
        break missingId;
      }

      id = R.id.btnBorderClear;
      ButtonComponent btnBorderClear = ViewBindings.findChildViewById(rootView, id);
      if (btnBorderClear == null) {
        break missingId;
      }

      id = R.id.btnBorderColor;
      ButtonComponent btnBorderColor = ViewBindings.findChildViewById(rootView, id);
      if (btnBorderColor == null) {
        break missingId;
      }

      id = R.id.btnIconTint;
      ButtonComponent btnIconTint = ViewBindings.findChildViewById(rootView, id);
      if (btnIconTint == null) {
        break missingId;
      }

      id = R.id.btnIconTintClear;
      ButtonComponent btnIconTintClear = ViewBindings.findChildViewById(rootView, id);
      if (btnIconTintClear == null) {
        break missingId;
      }

      id = R.id.btnTextColor;
      ButtonComponent btnTextColor = ViewBindings.findChildViewById(rootView, id);
      if (btnTextColor == null) {
        break missingId;
      }

      // Like every lookup, this accepts a subclass of the declared type, since the assignment cast
      // checks is-a, not the exact class.
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etPaddingLeft;
      AppCompatEditText etPaddingLeft = ViewBindings.findChildViewById(rootView, id);
      if (etPaddingLeft == null) {
        break missingId;
      }

      id = R.id.etPaddingRight;
      AppCompatEditText etPaddingRight = ViewBindings.findChildViewById(rootView, id);
      if (etPaddingRight == null) {
        break missingId;
      }

      id = R.id.gsCorner;
      GlobalSpinner gsCorner = ViewBindings.findChildViewById(rootView, id);
      if (gsCorner == null) {
        break missingId;
      }

      id = R.id.gsFontFamily;
      GlobalSpinner gsFontFamily = ViewBindings.findChildViewById(rootView, id);
      if (gsFontFamily == null) {
        break missingId;
      }

      id = R.id.gsIconDirection;
      GlobalSpinner gsIconDirection = ViewBindings.findChildViewById(rootView, id);
      if (gsIconDirection == null) {
        break missingId;
      }

      id = R.id.gsSize;
      GlobalSpinner gsSize = ViewBindings.findChildViewById(rootView, id);
      if (gsSize == null) {
        break missingId;
      }

      id = R.id.gsType;
      GlobalSpinner gsType = ViewBindings.findChildViewById(rootView, id);
      if (gsType == null) {
        break missingId;
      }

      id = R.id.lcCase01;
      LabelComponent lcCase01 = ViewBindings.findChildViewById(rootView, id);
      if (lcCase01 == null) {
        break missingId;
      }

      id = R.id.lcCase02;
      LabelComponent lcCase02 = ViewBindings.findChildViewById(rootView, id);
      if (lcCase02 == null) {
        break missingId;
      }

      id = R.id.swIcon;
      SwitchCompat swIcon = ViewBindings.findChildViewById(rootView, id);
      if (swIcon == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.flAboveView;
      FrameLayout flAboveView = ViewBindings.findChildViewById(rootView, id);
      if (flAboveView == null) {
        break missingId;
      }

      id = R.id.gsBackground;
      GlobalSpinner gsBackground = ViewBindings.findChildViewById(rootView, id);
      if (gsBackground == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the root is cast here, so a root that is not a
      // ConstraintLayout fails with a ClassCastException only after every child was found.
      return new AdminTestLabelComponentBinding((ConstraintLayout) rootView, bcFullcase, btnBackgroundClear, btnBackgroundColor, btnBorderClear, btnBorderColor, btnIconTint, btnIconTintClear, btnTextColor, etInput, etPaddingLeft, etPaddingRight, gsCorner, gsFontFamily, gsIconDirection, gsSize, gsType, lcCase01, lcCase02, swIcon, vTitleBar, flAboveView, gsBackground);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // absent view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause; the message is
    // the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
