/*
 * Wraps the search_bar_unit layout so callers reach its root, the search box, its icon and a text
 * view as typed fields. inflate builds the view tree and hands its root to bind. bind looks up the
 * three children by id in order and builds the binding only when every lookup succeeds. Otherwise
 * it throws with the resource name of the first id that was missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.search_bar_unit; bind returns one only if every child view below is found.
 */
public final class SearchBarUnitBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lySearchBox;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final TextView tvSubTitle02;

  private SearchBarUnitBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lySearchBox, @NonNull AppCompatImageView ivSearch, @NonNull TextView tvSubTitle02) {
    this.rootView = rootView;
    this.lySearchBox = lySearchBox;
    this.ivSearch = ivSearch;
    this.tvSubTitle02 = tvSubTitle02;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root takes no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.search_bar_unit, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarUnitBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id that failed survives the break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.lySearchBox;
      LinearLayout lySearchBox = ViewBindings.findChildViewById(rootView, id);
      if (lySearchBox == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvSubTitle02;
      TextView tvSubTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle02 == null) {
        break missingId;
      }

      // All three views were found. For example, a missing ivSearch would have broken out at the
      // second check, and the message would name ivSearch.
      return new SearchBarUnitBinding((FrameLayout) rootView, lySearchBox, ivSearch, tvSubTitle02);
    }
    // Converts the int id to its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
