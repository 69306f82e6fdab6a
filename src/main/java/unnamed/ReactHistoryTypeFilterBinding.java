package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.react_history_type_filter; bind returns one only if every child view below
 * is found.
 */
public final class ReactHistoryTypeFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponent btnOnlyAd;

  @NonNull
  public final ButtonComponent btnAll;

  private ReactHistoryTypeFilterBinding(@NonNull View rootView, @NonNull ButtonComponent btnOnlyAd, @NonNull ButtonComponent btnAll) {
    this.rootView = rootView;
    this.btnOnlyAd = btnOnlyAd;
    this.btnAll = btnAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactHistoryTypeFilterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.react_history_type_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static ReactHistoryTypeFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnOnlyAd;
      ButtonComponent btnOnlyAd = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlyAd == null) {
        break missingId;
      }

      id = R.id.btnAll;
      ButtonComponent btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      return new ReactHistoryTypeFilterBinding(rootView, btnOnlyAd, btnAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
