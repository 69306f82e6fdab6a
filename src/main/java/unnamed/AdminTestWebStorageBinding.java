/*
 * Binds the views of one screen layout to typed fields: a root ConstraintLayout holding a back
 * button, a search field, a clear icon, a list, a type filter text and a title view. Both inflate
 * overloads hand the inflated root to bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws, naming the first view it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code admin_test_web_storage.xml}.
 */
public final class AdminTestWebStorageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivQueryClear;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final AppCompatTextView tvTypeFilter;

  @NonNull
  public final View vTitle;

  /**
   * Only stores views that were already found; bind is the path that checks every child exists
   * before calling this.
   */
  public AdminTestWebStorageBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton btnBack, @NonNull EditText etSearch, @NonNull ImageView ivQueryClear,
      @NonNull RecyclerView rvItem, @NonNull AppCompatTextView tvTypeFilter, @NonNull View vTitle) {
    this.root = root;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.ivQueryClear = ivQueryClear;
    this.rvItem = rvItem;
    this.tvTypeFilter = tvTypeFilter;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdminTestWebStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's XML layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminTestWebStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view by hand afterwards, so the returned
    // binding's root is the layout's own root rather than the parent; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.admin_test_web_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminTestWebStorageBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id at the view
    // that failed, and later views are not searched.
    missingId: {
      id = ViewIds.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.ivQueryClear;
      ImageView ivQueryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivQueryClear == null) {
        break missingId;
      }

      id = ViewIds.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = ViewIds.tvTypeFilter;
      AppCompatTextView tvTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFilter == null) {
        break missingId;
      }

      id = ViewIds.vTitle;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdminTestWebStorageBinding((ConstraintLayout) rootView, btnBack, etSearch,
          ivQueryClear, rvItem, tvTypeFilter, vTitle);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
