package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

/**
 * Binding for R.layout.search_key_in_bar; bind returns one only if every child view below is
 * found.
 */
public final class SearchKeyInBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etKeyIn;

  @NonNull
  public final IconComponent icSearch;

  private SearchKeyInBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etKeyIn, @NonNull IconComponent icSearch) {
    this.rootView = rootView;
    this.etKeyIn = etKeyIn;
    this.icSearch = icSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeyInBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKeyInBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.search_key_in_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchKeyInBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.etKeyIn;
      TextView etKeyIn = ViewBindings.findChildViewById(rootView, id);
      if (etKeyIn == null) {
        break missingId;
      }

      id = R.id.icSearch;
      IconComponent icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      return new SearchKeyInBarBinding((ConstraintLayout) rootView, etKeyIn, icSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
