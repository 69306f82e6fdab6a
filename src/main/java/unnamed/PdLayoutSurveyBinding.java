/*
 * Binding for the pd_layout_survey layout: two IconComponent views, a link area, a link text view
 * and an included divider under a ConstraintLayout root. inflate delegates to bind, which resolves
 * the children in order and stops at the first missing one with a NullPointerException naming it.
 * Unlike the plain views, the divider is an included layout. It is wrapped in its own
 * DividerBinding, so callers reach its inner views through vLine rather than through a bare View.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

public final class PdLayoutSurveyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconComponent icChevronRight;

  @NonNull
  public final IconComponent icTextLink;

  @NonNull
  public final ConstraintLayout linkArea;

  @NonNull
  public final AppCompatTextView tvTextLink;

  /**
   * Holds the nested binding of the included divider layout, not the view itself.
   */
  @NonNull
  public final DividerBinding vLine;

  public PdLayoutSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconComponent icChevronRight, @NonNull IconComponent icTextLink,
      @NonNull ConstraintLayout linkArea, @NonNull AppCompatTextView tvTextLink,
      @NonNull DividerBinding vLine) {
    this.rootView = rootView;
    this.icChevronRight = icChevronRight;
    this.icTextLink = icTextLink;
    this.linkArea = linkArea;
    this.tvTextLink = tvTextLink;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdLayoutSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdLayoutSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. Attaching follows when
    // requested.
    View root = inflater.inflate(LayoutIds.pd_layout_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdLayoutSurveyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.icChevronRight;
      IconComponent icChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (icChevronRight == null) {
        break missingId;
      }

      id = ViewIds.icTextLink;
      IconComponent icTextLink = ViewBindings.findChildViewById(rootView, id);
      if (icTextLink == null) {
        break missingId;
      }

      id = ViewIds.linkArea;
      ConstraintLayout linkArea = ViewBindings.findChildViewById(rootView, id);
      if (linkArea == null) {
        break missingId;
      }

      id = ViewIds.tvTextLink;
      AppCompatTextView tvTextLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLink == null) {
        break missingId;
      }

      id = ViewIds.vLine;
      // Found as a plain View because it is the root of an included layout. The typed wrapper is
      // built next.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }
      // Delegates to DividerBinding.bind, which is given the included root found above. This runs
      // only after the null check, so bind never receives null from here.
      DividerBinding binding_vLine = DividerBinding.bind(vLine);

      // All children are present. The root must be a ConstraintLayout for the cast to succeed.
      return new PdLayoutSurveyBinding((ConstraintLayout) rootView, icChevronRight, icTextLink,
          linkArea, tvTextLink, binding_vLine);
    }
    // The shared failure path. id still holds the lookup that returned null, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
