package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.search_home; bind returns one only if every child view below is found.
 */
public final class SearchHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchBackBtnBinding layoutBackBtn;

  private SearchHomeBinding(@NonNull FrameLayout rootView, @NonNull SearchBackBtnBinding layoutBackBtn) {
    this.rootView = rootView;
    this.layoutBackBtn = layoutBackBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.search_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.layoutBackBtn;
      View layoutBackBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackBtnRoot == null) {
        break missingId;
      }
      SearchBackBtnBinding layoutBackBtn = SearchBackBtnBinding.bind(layoutBackBtnRoot);

      return new SearchHomeBinding((FrameLayout) rootView, layoutBackBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
