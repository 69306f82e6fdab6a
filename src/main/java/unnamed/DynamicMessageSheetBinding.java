/*
 * Holds direct references to the title, button, close icon and item list of the dynamic message
 * sheet, plus its ConstraintLayout root. Either inflate overload ends in bind, which resolves the
 * four ids one after another and stops at the first miss. The constructor is private, so bind is
 * the one way to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.dynamic_message_sheet; bind returns one only if every child view below is
 * found.
 */
public final class DynamicMessageSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ButtonComponent, so a view of another class under this id fails the typed assignment
   * in bind with a ClassCastException.
   */
  @NonNull
  public final ButtonComponent btnDynamic;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rvItems;

  private DynamicMessageSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ButtonComponent btnDynamic, @NonNull ImageView btnClose, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnDynamic = btnDynamic;
    this.btnClose = btnClose;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicMessageSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the result is not attached and carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicMessageSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.dynamic_message_sheet, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicMessageSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnDynamic;
      ButtonComponent btnDynamic = ViewBindings.findChildViewById(rootView, id);
      if (btnDynamic == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ConstraintLayout, or this cast throws.
      return new DynamicMessageSheetBinding((ConstraintLayout) rootView, tvTitle, btnDynamic, btnClose, rvItems);
    }
    // The message reads like "Missing required view with ID: package:id/rvItems", from
    // getResourceName's full form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
