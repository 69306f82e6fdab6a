/*
 * Binds the history_header layout onto a parent the caller must supply. inflate adds the layout's
 * views to that parent and then binds against the parent itself, so getRoot returns the parent
 * rather than a view of the layout. bind looks up the back, edit, remove-selected, remove-all and
 * item-compare buttons, the two Groups, and the edit label and icon. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;

/**
 * Binding for R.layout.history_header; bind returns one only if every child view below is found.
 */
public final class HistoryHeaderBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given, uncast, so any View type is accepted; after inflate it is
   * the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponent btnBack;

  @NonNull
  public final ButtonComponent btnEdit;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so gpButtons and
   * gpItemCompare can switch several header views at once.
   */
  @NonNull
  public final Group gpButtons;

  @NonNull
  public final ButtonComponent btnRemoveSelected;

  @NonNull
  public final ButtonComponent btnRemoveAll;

  @NonNull
  public final TextView tvBtnEdit;

  @NonNull
  public final IconComponent icBtnEdit;

  @NonNull
  public final ButtonComponent btnItemCompare;

  @NonNull
  public final Group gpItemCompare;

  /**
   * Called only from bind, once all nine lookups have succeeded.
   */
  private HistoryHeaderBinding(@NonNull View rootView, @NonNull ButtonComponent btnBack, @NonNull ButtonComponent btnEdit, @NonNull Group gpButtons, @NonNull ButtonComponent btnRemoveSelected, @NonNull ButtonComponent btnRemoveAll, @NonNull TextView tvBtnEdit, @NonNull IconComponent icBtnEdit, @NonNull ButtonComponent btnItemCompare, @NonNull Group gpItemCompare) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.gpButtons = gpButtons;
    this.btnRemoveSelected = btnRemoveSelected;
    this.btnRemoveAll = btnRemoveAll;
    this.tvBtnEdit = tvBtnEdit;
    this.icBtnEdit = icBtnEdit;
    this.btnItemCompare = btnItemCompare;
    this.gpItemCompare = gpItemCompare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the views to it. Its return
    // value, the parent itself, is not needed, because bind is given the parent directly.
    inflater.inflate(R.layout.history_header, parent);
    // Lookups search the subtree of every child of the parent, including views that were there
    // before inflation. The first child that holds a match wins.
    return bind(parent);
  }

  @NonNull
  public static HistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnBack;
      ButtonComponent btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ButtonComponent btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.gpButtons;
      Group gpButtons = ViewBindings.findChildViewById(rootView, id);
      if (gpButtons == null) {
        break missingId;
      }

      id = R.id.btnRemoveSelected;
      ButtonComponent btnRemoveSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveSelected == null) {
        break missingId;
      }

      id = R.id.btnRemoveAll;
      ButtonComponent btnRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAll == null) {
        break missingId;
      }

      id = R.id.tvBtnEdit;
      TextView tvBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEdit == null) {
        break missingId;
      }

      id = R.id.icBtnEdit;
      IconComponent icBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (icBtnEdit == null) {
        break missingId;
      }

      id = R.id.btnItemCompare;
      ButtonComponent btnItemCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnItemCompare == null) {
        break missingId;
      }

      id = R.id.gpItemCompare;
      Group gpItemCompare = ViewBindings.findChildViewById(rootView, id);
      if (gpItemCompare == null) {
        break missingId;
      }

      return new HistoryHeaderBinding(rootView, btnBack, btnEdit, gpButtons, btnRemoveSelected, btnRemoveAll, tvBtnEdit, icBtnEdit, btnItemCompare, gpItemCompare);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
