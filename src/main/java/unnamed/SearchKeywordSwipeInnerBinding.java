/*
 * Wraps a layout whose only view is a text view. The binding therefore holds just that root, and
 * bind performs no child lookups, only a null check and a cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SearchKeywordSwipeInnerBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public SearchKeywordSwipeInnerBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeywordSwipeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKeywordSwipeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout root itself; a given
    // parent only gets the view added afterward.
    View root = inflater.inflate(R.layout.item_search_abcmm_keyword_swipe_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchKeywordSwipeInnerBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming the parameter, rather than passing through the
    // cast below and producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchKeywordSwipeInnerBinding((AppCompatTextView) rootView);
  }
}
