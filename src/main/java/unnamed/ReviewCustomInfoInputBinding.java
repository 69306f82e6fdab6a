package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.list_item_review_custom_info_input; bind returns one only if every child view below
 * is found.
 */
public final class ReviewCustomInfoInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etAttrValue;

  @NonNull
  public final TextView tvAttrName;

  private ReviewCustomInfoInputBinding(@NonNull FrameLayout rootView, @NonNull EditText etAttrValue, @NonNull TextView tvAttrName) {
    this.rootView = rootView;
    this.etAttrValue = etAttrValue;
    this.tvAttrName = tvAttrName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewCustomInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewCustomInfoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_review_custom_info_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewCustomInfoInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.etAttrValue;
      EditText etAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (etAttrValue == null) {
        break missingId;
      }

      id = R.id.tvAttrName;
      TextView tvAttrName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrName == null) {
        break missingId;
      }

      return new ReviewCustomInfoInputBinding((FrameLayout) rootView, etAttrValue, tvAttrName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
