package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.gnb_tooltip; bind returns one only if every child view below is found.
 */
public final class GnbTooltipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTooltipContainer;

  private GnbTooltipBinding(@NonNull View rootView, @NonNull ConstraintLayout clTooltipContainer) {
    this.rootView = rootView;
    this.clTooltipContainer = clTooltipContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GnbTooltipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gnb_tooltip, parent);
    return bind(parent);
  }

  @NonNull
  public static GnbTooltipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.clTooltipContainer;
      ConstraintLayout clTooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTooltipContainer == null) {
        break missingId;
      }

      return new GnbTooltipBinding(rootView, clTooltipContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
