/*
 * View binding for a search bar layout. inflate creates the layout, optionally attaches it, then
 * calls bind. bind finds the search icon, inner bar container, text view and bottom margin view in
 * that order and builds the binding, or throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bcSearch;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final TextView tvSearchBar;

  @NonNull
  public final View vMarginBottom;

  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bcSearch,
      @NonNull ConstraintLayout clSearchBar, @NonNull TextView tvSearchBar,
      @NonNull View vMarginBottom) {
    this.rootView = rootView;
    this.bcSearch = bcSearch;
    this.clSearchBar = clSearchBar;
    this.tvSearchBar = tvSearchBar;
    this.vMarginBottom = vMarginBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; addView does any attaching.
    View root = inflater.inflate(LayoutIds.item_t_search_bar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each setting id first; if bcSearch exists but clSearchBar does
    // not, the break leaves id as ViewIds.clSearchBar and later views go unchecked.
    missingId: {
      id = ViewIds.bcSearch;
      ImageView bcSearch = ViewBindings.findChildViewById(rootView, id);
      if (bcSearch == null) {
        break missingId;
      }

      id = ViewIds.clSearchBar;
      // clSearchBar is a nested ConstraintLayout looked up by its own id, separate from the root.
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = ViewIds.tvSearchBar;
      TextView tvSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBar == null) {
        break missingId;
      }

      id = ViewIds.vMarginBottom;
      View vMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMarginBottom == null) {
        break missingId;
      }

      // The root is cast unchecked and must be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new SearchBarBinding((ConstraintLayout) rootView, bcSearch, clSearchBar, tvSearchBar,
          vMarginBottom);
    }
    // getResourceName turns the failing id into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
