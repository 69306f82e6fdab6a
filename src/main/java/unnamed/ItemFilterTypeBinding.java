package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.item_filter_type, a layout with no child views, so the root is all it
 * holds.
 */
public final class ItemFilterTypeBinding implements ViewBinding {
  @NonNull
  private final ButtonComponent rootView;

  private ItemFilterTypeBinding(@NonNull ButtonComponent rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ButtonComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemFilterTypeBinding((ButtonComponent) rootView);
  }
}
