/*
 * Holds typed references to the root FrameLayout of R.layout.filter_bar and its four child views.
 * Callers either inflate the layout through one of the inflate overloads, optionally attaching it
 * to a parent, or pass an already inflated root to bind. Both paths end in bind, which looks up
 * each child by id and throws NullPointerException naming the first missing one. Every field is
 * final and set once in the private constructor, so a binding never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.filter_bar; bind returns one only if every child view below is found.
 */
public final class FilterBarBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting the view it is given to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout filterStickyLayout;

  @NonNull
  public final View filterBar;

  @NonNull
  public final View filterTooltipTextview;

  @NonNull
  public final TextView textPriceInfo;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private FilterBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout filterStickyLayout, @NonNull View filterBar, @NonNull View filterTooltipTextview, @NonNull TextView textPriceInfo) {
    this.rootView = rootView;
    this.filterStickyLayout = filterStickyLayout;
    this.filterBar = filterBar;
    this.filterTooltipTextview = filterTooltipTextview;
    this.textPriceInfo = textPriceInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.filter_bar, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.filterStickyLayout;
      FrameLayout filterStickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterStickyLayout == null) {
        break missingId;
      }

      id = R.id.filterBar;
      View filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.filterTooltipTextview;
      View filterTooltipTextview = ViewBindings.findChildViewById(rootView, id);
      if (filterTooltipTextview == null) {
        break missingId;
      }

      id = R.id.textPriceInfo;
      TextView textPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPriceInfo == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException even though
      // all four lookups succeeded.
      return new FilterBarBinding((FrameLayout) rootView, filterStickyLayout, filterBar, filterTooltipTextview, textPriceInfo);
    }
    // getResourceName gives the full package:id/name form of the failed id, so the message shows
    // the resource, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
