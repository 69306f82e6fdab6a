/*
 * Binds a layout whose root is itself the option text view, so no child lookup is done and the
 * root doubles as tvOption.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PdViewOptionInfoTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvOption;

  public PdViewOptionInfoTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdViewOptionInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdViewOptionInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds to parent by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.pd_view_option_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdViewOptionInfoTextBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, naming the parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvOption and rootView end up as the same object; a root that is not an AppCompatTextView
    // throws ClassCastException here.
    AppCompatTextView tvOption = (AppCompatTextView) rootView;

    return new PdViewOptionInfoTextBinding((AppCompatTextView) rootView, tvOption);
  }
}
