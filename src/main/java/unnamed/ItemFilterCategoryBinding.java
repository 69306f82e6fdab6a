/*
 * Wraps R.layout.item_filter_category as a binding. inflate creates the tree without attaching it
 * and calls bind. bind looks up the extra touch area, remove button, category text and count text
 * under the root, in that order. Only when all four exist does it build the binding, casting the
 * root to FrameLayout; the views are then used through the public final fields.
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

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.item_filter_category; bind returns one only if every child view below is
 * found.
 */
public final class ItemFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any view class at R.id.vAdditionTouchArea passes the lookup; only
   * its presence is checked.
   */
  @NonNull
  public final View vAdditionTouchArea;

  /**
   * A ButtonComponent. A view of another type at R.id.btnRemove makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ButtonComponent btnRemove;

  @NonNull
  public final TextView tvDispCtg;

  @NonNull
  public final TextView tvCount;

  private ItemFilterCategoryBinding(@NonNull FrameLayout rootView, @NonNull View vAdditionTouchArea, @NonNull ButtonComponent btnRemove, @NonNull TextView tvDispCtg, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.vAdditionTouchArea = vAdditionTouchArea;
    this.btnRemove = btnRemove;
    this.tvDispCtg = tvDispCtg;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params come from no parent and must
    // be set when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vAdditionTouchArea;
      View vAdditionTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (vAdditionTouchArea == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      ButtonComponent btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tvDispCtg;
      TextView tvDispCtg = ViewBindings.findChildViewById(rootView, id);
      if (tvDispCtg == null) {
        break missingId;
      }

      // Last lookup. If only tvCount is absent, the three earlier views are found but discarded,
      // and the exception names tvCount.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemFilterCategoryBinding((FrameLayout) rootView, vAdditionTouchArea, btnRemove, tvDispCtg, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
