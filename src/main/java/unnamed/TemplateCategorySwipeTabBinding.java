/*
 * Holds the views of the template category swipe tab layout: a CommonSwipeTabLayout, an expand
 * button, the expand area and a gradation image. Every inflate overload ends in bind, which looks
 * up each child by id in a fixed order. If all are found it builds the binding; otherwise it
 * throws, naming the first id it could not find. The root is kept as a plain View, so bind accepts
 * a root of any view type without a cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;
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
  public final CommonSwipeTabLayout layoutTab;

  @NonNull
  public final LinearLayout layoutExpand;

  @NonNull
  public final ImageView ivGradation;

  private TemplateCategorySwipeTabBinding(@NonNull View rootView, @NonNull ButtonComponent btnExpand, @NonNull CommonSwipeTabLayout layoutTab, @NonNull LinearLayout layoutExpand, @NonNull ImageView ivGradation) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.layoutTab = layoutTab;
    this.layoutExpand = layoutExpand;
    this.ivGradation = ivGradation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCategorySwipeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout into parent, as the custom view that shows it does. */
  @NonNull
  public static TemplateCategorySwipeTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static TemplateCategorySwipeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.template_category_swipe_tab, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent; with a null parent this addView call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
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
      CommonSwipeTabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layoutExpand;
      LinearLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpand == null) {
        break missingId;
      }

      id = R.id.ivGradation;
      ImageView ivGradation = ViewBindings.findChildViewById(rootView, id);
      if (ivGradation == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the views are handed over exactly as found,
      // with no further check.
      return new TemplateCategorySwipeTabBinding(rootView, btnExpand, layoutTab, layoutExpand, ivGradation);
    }
    // Turns the numeric id into its resource name for the message, for example the name of
    // R.id.layoutTab when that is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
