/*
 * Wraps one inflated chip test row, a title text over three ChipComponent views, so callers reach
 * each child through a final field instead of repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind, which checks every child and creates the object once; the fields
 * never change after that.
 */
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

import com.tool.component.ChipComponent;

/**
 * Binding for R.layout.admin_item_test_chip_component_fullcase; bind returns one only if every child view below is found.
 */
public final class AdminItemTestChipComponentFullcaseBinding implements ViewBinding {
  /**
   * The layout's root, typed as the LinearLayout that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ccCaseTitle;

  @NonNull
  public final ChipComponent ccCase01;

  @NonNull
  public final ChipComponent ccCase02;

  @NonNull
  public final ChipComponent ccCase03;

  /**
   * Private so that bind, after its null checks, is the only path that sets these non-null fields.
   */
  private AdminItemTestChipComponentFullcaseBinding(@NonNull LinearLayout rootView, @NonNull TextView ccCaseTitle, @NonNull ChipComponent ccCase01, @NonNull ChipComponent ccCase02, @NonNull ChipComponent ccCase03) {
    this.rootView = rootView;
    this.ccCaseTitle = ccCaseTitle;
    this.ccCase01 = ccCase01;
    this.ccCase02 = ccCase02;
    this.ccCase03 = ccCase03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminItemTestChipComponentFullcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminItemTestChipComponentFullcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.admin_item_test_chip_component_fullcase, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminItemTestChipComponentFullcaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.ccCaseTitle;
      // The search covers the root's descendants, not the root itself, so an id set on the root
      // would not match.
      TextView ccCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccCaseTitle == null) {
        break missingId;
      }

      id = R.id.ccCase01;
      ChipComponent ccCase01 = ViewBindings.findChildViewById(rootView, id);
      if (ccCase01 == null) {
        break missingId;
      }

      id = R.id.ccCase02;
      ChipComponent ccCase02 = ViewBindings.findChildViewById(rootView, id);
      if (ccCase02 == null) {
        break missingId;
      }

      id = R.id.ccCase03;
      ChipComponent ccCase03 = ViewBindings.findChildViewById(rootView, id);
      if (ccCase03 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AdminItemTestChipComponentFullcaseBinding((LinearLayout) rootView, ccCaseTitle, ccCase01, ccCase02, ccCase03);
    }
    // Reached only through a break: with the title and ccCase01 found but ccCase02 absent, id
    // holds R.id.ccCase02, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
