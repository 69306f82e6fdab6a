package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.url_test_case; bind returns one only if every child view below is found.
 */
public final class UrlTestCaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bcBtnBack;

  @NonNull
  public final ImageView bcBtnMore;

  private UrlTestCaseBinding(@NonNull FrameLayout rootView, @NonNull ImageView bcBtnBack, @NonNull ImageView bcBtnMore) {
    this.rootView = rootView;
    this.bcBtnBack = bcBtnBack;
    this.bcBtnMore = bcBtnMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlTestCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlTestCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.url_test_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlTestCaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.bcBtnBack;
      ImageView bcBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (bcBtnBack == null) {
        break missingId;
      }

      id = R.id.bcBtnMore;
      ImageView bcBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (bcBtnMore == null) {
        break missingId;
      }

      return new UrlTestCaseBinding((FrameLayout) rootView, bcBtnBack, bcBtnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
