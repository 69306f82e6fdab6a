/*
 * View binding for a layout whose root is itself a label component, so both fields refer to the
 * same view. inflate creates the layout, optionally attaches it, and passes the root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tool.component.LabelComponent;

public final class OrganicViewBinding implements ViewBinding {
  @NonNull
  public final LabelComponent rootView;

  @NonNull
  public final LabelComponent lcLabel;

  public OrganicViewBinding(@NonNull LabelComponent rootView, @NonNull LabelComponent lcLabel) {
    this.rootView = rootView;
    this.lcLabel = lcLabel;
  }

  @Override
  @NonNull
  public LabelComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.pd_view_organic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganicViewBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null root fails with a message naming the argument rather than
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; a root of any other type throws ClassCastException here.
    LabelComponent lcLabel = (LabelComponent) rootView;

    return new OrganicViewBinding(lcLabel, lcLabel);
  }
}
