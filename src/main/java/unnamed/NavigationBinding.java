package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.navigation; bind returns one only if every child view below is found.
 */
public final class NavigationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnCurrentCtg;

  @NonNull
  public final ButtonComponent btnParentCtg;

  private NavigationBinding(@NonNull View rootView, @NonNull TextView btnCurrentCtg, @NonNull ButtonComponent btnParentCtg) {
    this.rootView = rootView;
    this.btnCurrentCtg = btnCurrentCtg;
    this.btnParentCtg = btnParentCtg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.navigation, parent);
    return bind(parent);
  }

  @NonNull
  public static NavigationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnCurrentCtg;
      TextView btnCurrentCtg = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentCtg == null) {
        break missingId;
      }

      id = R.id.btnParentCtg;
      ButtonComponent btnParentCtg = ViewBindings.findChildViewById(rootView, id);
      if (btnParentCtg == null) {
        break missingId;
      }

      return new NavigationBinding(rootView, btnCurrentCtg, btnParentCtg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
