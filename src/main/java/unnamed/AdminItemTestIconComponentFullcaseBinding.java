package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

/**
 * Binding for R.layout.admin_item_test_icon_component_fullcase; bind returns one only if every child view below is found.
 */
public final class AdminItemTestIconComponentFullcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icCaseTitle;

  @NonNull
  public final IconComponent icCase;

  private AdminItemTestIconComponentFullcaseBinding(@NonNull LinearLayout rootView, @NonNull TextView icCaseTitle, @NonNull IconComponent icCase) {
    this.rootView = rootView;
    this.icCaseTitle = icCaseTitle;
    this.icCase = icCase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminItemTestIconComponentFullcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminItemTestIconComponentFullcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.admin_item_test_icon_component_fullcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminItemTestIconComponentFullcaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.icCaseTitle;
      TextView icCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (icCaseTitle == null) {
        break missingId;
      }

      id = R.id.icCase;
      IconComponent icCase = ViewBindings.findChildViewById(rootView, id);
      if (icCase == null) {
        break missingId;
      }

      return new AdminItemTestIconComponentFullcaseBinding((LinearLayout) rootView, icCaseTitle, icCase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
