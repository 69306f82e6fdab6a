package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.app_bar_filter; bind returns one only if every child view below is found.
 */
public final class AppBarFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView sdFilter;

  private AppBarFilterBinding(@NonNull View rootView, @NonNull SimpleDraweeView sdFilter) {
    this.rootView = rootView;
    this.sdFilter = sdFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarFilterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.app_bar_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static AppBarFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdFilter;
      SimpleDraweeView sdFilter = ViewBindings.findChildViewById(rootView, id);
      if (sdFilter == null) {
        break missingId;
      }

      return new AppBarFilterBinding(rootView, sdFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
