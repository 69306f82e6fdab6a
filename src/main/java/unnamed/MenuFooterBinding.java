/*
 * Holds typed references to the views of an inflated menu footer layout: a ConstraintLayout root,
 * three text views and two plain views. Callers either inflate the layout through one of the
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * each child by id and builds the binding only when all five are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvCustomerService;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final View vLine01;

  @NonNull
  public final View vLine02;

  public MenuFooterBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvCustomerService, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvSetting, @NonNull View vLine01, @NonNull View vLine02) {
    this.root = root;
    this.tvCustomerService = tvCustomerService;
    this.tvLogin = tvLogin;
    this.tvSetting = tvSetting;
    this.vLine01 = vLine01;
    this.vLine02 = vLine02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent only supplies layout
    // parameters. Attaching is done explicitly on the next lines, which leaves the inflated root
    // itself as the single value passed to bind.
    View root = inflater.inflate(R.layout.item_menu_footer_em, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFooterBinding bind(@NonNull View rootView) {
    // Falls through to the error below with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and each one writes its id into id before searching. A break
    // therefore leaves id on the first view not found: for example, tvLogin when tvCustomerService
    // exists but tvLogin does not.
    missingId: {
      id = R.id.tvCustomerService;
      AppCompatTextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.vLine01;
      View vLine01 = ViewBindings.findChildViewById(rootView, id);
      if (vLine01 == null) {
        break missingId;
      }

      id = R.id.vLine02;
      View vLine02 = ViewBindings.findChildViewById(rootView, id);
      if (vLine02 == null) {
        break missingId;
      }

      return new MenuFooterBinding((ConstraintLayout) rootView, tvCustomerService, tvLogin,
          tvSetting, vLine01, vLine02);
    }
    // The numeric id is turned into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
