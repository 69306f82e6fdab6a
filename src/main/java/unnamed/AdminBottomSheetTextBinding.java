/*
 * Wraps a layout whose root is itself the title text view, so rootView and tvTitle hold the same
 * AppCompatTextView. inflate builds the view tree, optionally attaches it to a parent, then hands
 * the root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class AdminBottomSheetTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public AdminBottomSheetTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminBottomSheetTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminBottomSheetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so a given parent only supplies layout
    // params. When attachToParent is true the view is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.admin_item_bottom_sheet_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminBottomSheetTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: the root itself is the title, so a root of any other type
    // fails at this cast with ClassCastException.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView;

    return new AdminBottomSheetTextBinding((AppCompatTextView) rootView, tvTitle);
  }
}
