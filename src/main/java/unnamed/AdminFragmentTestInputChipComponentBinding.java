/*
 * Binds a fixed layout of two button components, a text field, four spinners, two input-chip
 * components and a title bar to typed final fields. The inflate methods build the view tree from
 * the layout resource and pass its root to bind. bind looks up each child by ID and either returns
 * a binding with every field set or throws if any child is absent. getRoot then hands the
 * container back to the host.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.InputChipComponent;
import com.tool.spinner.GlobalSpinner;
import com.tool.titlebar.GlobalTitleBarView;

public final class AdminFragmentTestInputChipComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent bcFullcase;

  @NonNull
  public final ButtonComponent btnNormalSet;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final GlobalSpinner gsCorner;

  @NonNull
  public final GlobalSpinner gsFontFamily;

  @NonNull
  public final GlobalSpinner gsSize;

  @NonNull
  public final GlobalSpinner gsType;

  @NonNull
  public final InputChipComponent iccCase01;

  @NonNull
  public final InputChipComponent iccCase02;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  public AdminFragmentTestInputChipComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent bcFullcase, @NonNull ButtonComponent btnNormalSet,
      @NonNull AppCompatEditText etInput, @NonNull GlobalSpinner gsCorner,
      @NonNull GlobalSpinner gsFontFamily, @NonNull GlobalSpinner gsSize,
      @NonNull GlobalSpinner gsType, @NonNull InputChipComponent iccCase01,
      @NonNull InputChipComponent iccCase02, @NonNull GlobalTitleBarView vTitleBar) {
    this.rootView = rootView;
    this.bcFullcase = bcFullcase;
    this.btnNormalSet = btnNormalSet;
    this.etInput = etInput;
    this.gsCorner = gsCorner;
    this.gsFontFamily = gsFontFamily;
    this.gsSize = gsSize;
    this.gsType = gsType;
    this.iccCase01 = iccCase01;
    this.iccCase02 = iccCase02;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminFragmentTestInputChipComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminFragmentTestInputChipComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is what bind expects; parent only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(LayoutIds.admin_fragment_test_input_chip_component, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminFragmentTestInputChipComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // set to the first missing view in this order; e.g. if etInput is absent, bcFullcase and
    // btnNormalSet are found first and id ends as ViewIds.etInput.
    missingId: {
      id = ViewIds.bcFullcase;
      ButtonComponent bcFullcase = ViewBindings.findChildViewById(rootView, id);
      if (bcFullcase == null) {
        break missingId;
      }

      id = ViewIds.btnNormalSet;
      ButtonComponent btnNormalSet = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalSet == null) {
        break missingId;
      }

      id = ViewIds.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = ViewIds.gsCorner;
      GlobalSpinner gsCorner = ViewBindings.findChildViewById(rootView, id);
      if (gsCorner == null) {
        break missingId;
      }

      id = ViewIds.gsFontFamily;
      GlobalSpinner gsFontFamily = ViewBindings.findChildViewById(rootView, id);
      if (gsFontFamily == null) {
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

      id = ViewIds.iccCase01;
      InputChipComponent iccCase01 = ViewBindings.findChildViewById(rootView, id);
      if (iccCase01 == null) {
        break missingId;
      }

      id = ViewIds.iccCase02;
      InputChipComponent iccCase02 = ViewBindings.findChildViewById(rootView, id);
      if (iccCase02 == null) {
        break missingId;
      }

      id = ViewIds.vTitleBar;
      GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must itself be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new AdminFragmentTestInputChipComponentBinding((ConstraintLayout) rootView, bcFullcase,
          btnNormalSet, etInput, gsCorner, gsFontFamily, gsSize, gsType, iccCase01, iccCase02,
          vTitleBar);
    }
    // Turns the numeric ID into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
