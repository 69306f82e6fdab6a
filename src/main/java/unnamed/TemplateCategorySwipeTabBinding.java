package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.template_category_swipe_tab; bind returns one only if every child view
 * below is found.
 */
public final class TemplateCategorySwipeTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponent btnExpand;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final LinearLayout layoutExpand;

  private TemplateCategorySwipeTabBinding(@NonNull View rootView, @NonNull ButtonComponent btnExpand, @NonNull LinearLayout layoutTab, @NonNull LinearLayout layoutExpand) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.layoutTab = layoutTab;
    this.layoutExpand = layoutExpand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCategorySwipeTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.template_category_swipe_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static TemplateCategorySwipeTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnExpand;
      ButtonComponent btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layoutExpand;
      LinearLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpand == null) {
        break missingId;
      }

      return new TemplateCategorySwipeTabBinding(rootView, btnExpand, layoutTab, layoutExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
