package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.layout_adpay_adviewer_buttons; bind returns one only if every child view
 * below is found.
 */
public final class LayoutAdpayAdviewerButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponent btnClick;

  @NonNull
  public final ButtonComponent btnPV;

  @NonNull
  public final ButtonComponent btnAll;

  private LayoutAdpayAdviewerButtonsBinding(@NonNull View rootView, @NonNull ButtonComponent btnClick, @NonNull ButtonComponent btnPV, @NonNull ButtonComponent btnAll) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.btnPV = btnPV;
    this.btnAll = btnAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdpayAdviewerButtonsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_adpay_adviewer_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdpayAdviewerButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnClick;
      ButtonComponent btnClick = ViewBindings.findChildViewById(rootView, id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.btnPV;
      ButtonComponent btnPV = ViewBindings.findChildViewById(rootView, id);
      if (btnPV == null) {
        break missingId;
      }

      id = R.id.btnAll;
      ButtonComponent btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      return new LayoutAdpayAdviewerButtonsBinding(rootView, btnClick, btnPV, btnAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
