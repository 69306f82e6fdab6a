/*
 * Gives typed access to five child views of the web_data_storage layout under its FrameLayout
 * root: a back button, a clear icon, a search field, a TextView and a RecyclerView. inflate builds
 * the tree, attaches it only on request and passes it to bind. bind looks the children up by id in
 * a fixed order and throws NullPointerException naming the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.web_data_storage; bind returns one only if every child view below is found.
 */
public final class WebDataStorageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonComponent btnBack;

  @NonNull
  public final ImageView ivQueryClear;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView gcTypeFilter;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private WebDataStorageBinding(@NonNull FrameLayout rootView, @NonNull ButtonComponent btnBack, @NonNull ImageView ivQueryClear, @NonNull EditText etSearch, @NonNull TextView gcTypeFilter, @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivQueryClear = ivQueryClear;
    this.etSearch = etSearch;
    this.gcTypeFilter = gcTypeFilter;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The view given to bind, which bind casts to FrameLayout.
    return rootView;
  }

  @NonNull
  public static WebDataStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebDataStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.web_data_storage, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebDataStorageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Example: in a layout without etSearch, btnBack and ivQueryClear are found, the third
      // lookup breaks with id set to R.id.etSearch, and rvItem is never searched.
      id = R.id.btnBack;
      ButtonComponent btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivQueryClear;
      ImageView ivQueryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivQueryClear == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gcTypeFilter;
      TextView gcTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (gcTypeFilter == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      return new WebDataStorageBinding((FrameLayout) rootView, btnBack, ivQueryClear, etSearch, gcTypeFilter, rvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
