/*
 * Inflates or wraps the layout of one URL test case group row and holds its views. inflate creates
 * the view tree and hands its root to bind. bind looks up the arrow icon, the group name text and
 * the inner constraint layout by id, in that order, and builds the binding only when all three are
 * found. The root is kept as a StickyLayout and returned by getRoot.
 */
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
import com.tool.sticky.StickyLayout;

/**
 * Binding for R.layout.url_test_case_group; bind returns one only if every child view below is
 * found.
 */
public final class UrlTestCaseGroupBinding implements ViewBinding {
  /**
   * Typed as StickyLayout because bind casts the view it is given to that type, so a root of
   * another type passes all three lookups and then throws ClassCastException.
   */
  @NonNull
  private final StickyLayout rootView;

  @NonNull
  public final IconComponent icArrow;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Private, so bind is the only way to get an instance and every field comes from a lookup that
   * returned a view.
   */
  private UrlTestCaseGroupBinding(@NonNull StickyLayout rootView, @NonNull IconComponent icArrow, @NonNull TextView tvGroupName, @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.tvGroupName = tvGroupName;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public StickyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlTestCaseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlTestCaseGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.url_test_case_group, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlTestCaseGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Example: with tvGroupName and clRoot both absent, id still holds R.id.tvGroupName when the
      // block is left, so that view is the one reported.
      id = R.id.icArrow;
      IconComponent icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      return new UrlTestCaseGroupBinding((StickyLayout) rootView, icArrow, tvGroupName, clRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
