/*
 * Holds the single logo image of layout view_main_gnb_tab_item under a FrameLayout root. inflate
 * creates the view, optionally attaches it to a parent and binds it, and bind throws with sdLogo's
 * name when the logo is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.view_main_gnb_tab_item; bind returns one only if every child view below is found.
 */
public final class ViewMainGnbTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdLogo;

  /**
   * Private; bind is the only caller, and only once sdLogo has been found.
   */
  private ViewMainGnbTabItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdLogo) {
    this.rootView = rootView;
    this.sdLogo = sdLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainGnbTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainGnbTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the returned view the layout root rather than parent, while a non-null
    // parent still supplies layout params; attaching is done just below.
    View root = inflater.inflate(R.layout.view_main_gnb_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainGnbTabItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdLogo;
      SimpleDraweeView sdLogo = ViewBindings.findChildViewById(rootView, id);
      if (sdLogo == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after sdLogo is found, so a root of another type throws
      // ClassCastException.
      return new ViewMainGnbTabItemBinding((FrameLayout) rootView, sdLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
