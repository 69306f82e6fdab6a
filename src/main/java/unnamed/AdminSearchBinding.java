/*
 * Gives typed access to the admin search screen's views: a query field with a remove icon, a back
 * button, the result list, a recent search area with its own list and a clear-history button, and
 * two message texts. Both inflate overloads end in bind, which looks up all nine children in
 * declaration order. It either returns a fully populated binding or throws, naming the first
 * missing view. The fields are final, so a binding stays tied to the tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;

/**
 * Binding for R.layout.admin_search; bind returns one only if every child view below is found.
 */
public final class AdminSearchBinding implements ViewBinding {
  /**
   * Root typed as FrameLayout, the type bind casts the given view to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final ConstraintLayout clRecentSearch;

  @NonNull
  public final AppCompatEditText etSearchQuery;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final ButtonComponent bcBack;

  @NonNull
  public final ButtonComponent btnClearHistory;

  @NonNull
  public final RecyclerView rvRecentSearch;

  @NonNull
  public final IconComponent btnQueryRemove;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private AdminSearchBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSearchResult, @NonNull ConstraintLayout clRecentSearch, @NonNull AppCompatEditText etSearchQuery, @NonNull TextView tvNoResult, @NonNull TextView tvEmptyList, @NonNull ButtonComponent bcBack, @NonNull ButtonComponent btnClearHistory, @NonNull RecyclerView rvRecentSearch, @NonNull IconComponent btnQueryRemove) {
    this.rootView = rootView;
    this.rvSearchResult = rvSearchResult;
    this.clRecentSearch = clRecentSearch;
    this.etSearchQuery = etSearchQuery;
    this.tvNoResult = tvNoResult;
    this.tvEmptyList = tvEmptyList;
    this.bcBack = bcBack;
    this.btnClearHistory = btnClearHistory;
    this.rvRecentSearch = rvRecentSearch;
    this.btnQueryRemove = btnQueryRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.admin_search, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvSearchResult;
      // Searches the root's descendants for the id; the root itself is not tested, and a root that
      // is not a ViewGroup finds nothing.
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.clRecentSearch;
      ConstraintLayout clRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (clRecentSearch == null) {
        break missingId;
      }

      id = R.id.etSearchQuery;
      // With rvSearchResult and clRecentSearch found but no etSearchQuery, the break exits here
      // with id at R.id.etSearchQuery, and the last six lookups are skipped.
      AppCompatEditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.bcBack;
      ButtonComponent bcBack = ViewBindings.findChildViewById(rootView, id);
      if (bcBack == null) {
        break missingId;
      }

      id = R.id.btnClearHistory;
      ButtonComponent btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.rvRecentSearch;
      RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSearch == null) {
        break missingId;
      }

      id = R.id.btnQueryRemove;
      IconComponent btnQueryRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryRemove == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new AdminSearchBinding((FrameLayout) rootView, rvSearchResult, clRecentSearch, etSearchQuery, tvNoResult, tvEmptyList, bcBack, btnClearHistory, rvRecentSearch, btnQueryRemove);
    }
    // Reachable only through a break; id then holds the missing view's id, expanded here to its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
