/*
 * Holds the views of the button component test layout: a FrameLayout root and fourteen child
 * views, each kept in a final field that is set once. The inflate methods inflate the layout,
 * attach it to a parent if asked, and pass the root to bind. bind looks up each child by id in a
 * fixed order and only then calls the private constructor. Because the constructor is reached only
 * after every lookup succeeds, a caller never sees a binding with a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.spinner.GlobalSpinner;
import com.tool.titlebar.GlobalTitleBarView;

/**
 * Binding for R.layout.button_component_test; bind returns one only if every child view below is
 * found.
 */
public final class ButtonComponentTestBinding implements ViewBinding {
  /**
   * The view that bind was given, returned as is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonComponent bcCase01;

  @NonNull
  public final ButtonComponent bcCase02;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  @NonNull
  public final GlobalSpinner gsSize;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View gsBackground;

  @NonNull
  public final ButtonComponent btnBackgroundColor;

  @NonNull
  public final GlobalSpinner gsCorner;

  @NonNull
  public final ButtonComponent btnTextColor;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final SwitchCompat swIcon;

  @NonNull
  public final ButtonComponent btnIconTint;

  @NonNull
  public final GlobalSpinner gsIconDirection;

  @NonNull
  public final ButtonComponent bcFullcase;

  @NonNull
  public final FrameLayout flAboveView;

  /**
   * Private, so every binding comes from bind, which passes fourteen non-null children in field
   * order.
   */
  private ButtonComponentTestBinding(@NonNull FrameLayout rootView, @NonNull ButtonComponent bcCase01, @NonNull ButtonComponent bcCase02, @NonNull GlobalTitleBarView vTitleBar, @NonNull GlobalSpinner gsSize, @NonNull View gsBackground, @NonNull ButtonComponent btnBackgroundColor, @NonNull GlobalSpinner gsCorner, @NonNull ButtonComponent btnTextColor, @NonNull AppCompatEditText etInput, @NonNull SwitchCompat swIcon, @NonNull ButtonComponent btnIconTint, @NonNull GlobalSpinner gsIconDirection, @NonNull ButtonComponent bcFullcase, @NonNull FrameLayout flAboveView) {
    this.rootView = rootView;
    this.bcCase01 = bcCase01;
    this.bcCase02 = bcCase02;
    this.vTitleBar = vTitleBar;
    this.gsSize = gsSize;
    this.gsBackground = gsBackground;
    this.btnBackgroundColor = btnBackgroundColor;
    this.gsCorner = gsCorner;
    this.btnTextColor = btnTextColor;
    this.etInput = etInput;
    this.swIcon = swIcon;
    this.btnIconTint = btnIconTint;
    this.gsIconDirection = gsIconDirection;
    this.bcFullcase = bcFullcase;
    this.flAboveView = flAboveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonComponentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes have no parent to build params from, so
    // the inflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonComponentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.button_component_test, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws only after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ButtonComponentTestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.bcCase01;
      // A null result leaves the labelled block at once, so the later ids are never looked up and
      // id still holds this one.
      ButtonComponent bcCase01 = ViewBindings.findChildViewById(rootView, id);
      if (bcCase01 == null) {
        break missingId;
      }

      id = R.id.bcCase02;
      ButtonComponent bcCase02 = ViewBindings.findChildViewById(rootView, id);
      if (bcCase02 == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.gsSize;
      GlobalSpinner gsSize = ViewBindings.findChildViewById(rootView, id);
      if (gsSize == null) {
        break missingId;
      }

      id = R.id.gsBackground;
      View gsBackground = ViewBindings.findChildViewById(rootView, id);
      if (gsBackground == null) {
        break missingId;
      }

      id = R.id.btnBackgroundColor;
      ButtonComponent btnBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundColor == null) {
        break missingId;
      }

      id = R.id.gsCorner;
      GlobalSpinner gsCorner = ViewBindings.findChildViewById(rootView, id);
      if (gsCorner == null) {
        break missingId;
      }

      id = R.id.btnTextColor;
      ButtonComponent btnTextColor = ViewBindings.findChildViewById(rootView, id);
      if (btnTextColor == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.swIcon;
      SwitchCompat swIcon = ViewBindings.findChildViewById(rootView, id);
      if (swIcon == null) {
        break missingId;
      }

      id = R.id.btnIconTint;
      ButtonComponent btnIconTint = ViewBindings.findChildViewById(rootView, id);
      if (btnIconTint == null) {
        break missingId;
      }

      id = R.id.gsIconDirection;
      GlobalSpinner gsIconDirection = ViewBindings.findChildViewById(rootView, id);
      if (gsIconDirection == null) {
        break missingId;
      }

      id = R.id.bcFullcase;
      ButtonComponent bcFullcase = ViewBindings.findChildViewById(rootView, id);
      if (bcFullcase == null) {
        break missingId;
      }

      id = R.id.flAboveView;
      FrameLayout flAboveView = ViewBindings.findChildViewById(rootView, id);
      if (flAboveView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The cast throws ClassCastException
      // if the root is not a FrameLayout, even when every child is present.
      return new ButtonComponentTestBinding((FrameLayout) rootView, bcCase01, bcCase02, vTitleBar, gsSize, gsBackground, btnBackgroundColor, gsCorner, btnTextColor, etInput, swIcon, btnIconTint, gsIconDirection, bcFullcase, flAboveView);
    }
    // Turns the int id of the first absent view into its full resource name. For example, a layout
    // without etInput gives a name of the form package:id/etInput.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a null return, so callers cannot
    // get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
