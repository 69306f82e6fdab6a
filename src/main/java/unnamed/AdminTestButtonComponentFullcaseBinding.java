/*
 * Wraps the button test case layout, a title text above three ButtonComponent views, and exposes
 * each as a final field. inflate builds the tree and passes it to bind, which confirms all four
 * children in order before constructing the binding, so every instance has every field set.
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

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.admin_test_button_component_fullcase; bind returns one only if every child view below is found.
 */
public final class AdminTestButtonComponentFullcaseBinding implements ViewBinding {
  /**
   * The layout root as the LinearLayout that bind casts it to; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bcCase01Title;

  @NonNull
  public final ButtonComponent bcCase01;

  @NonNull
  public final ButtonComponent bcCase02;

  @NonNull
  public final ButtonComponent bcCase03;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private AdminTestButtonComponentFullcaseBinding(@NonNull LinearLayout rootView, @NonNull TextView bcCase01Title, @NonNull ButtonComponent bcCase01, @NonNull ButtonComponent bcCase02, @NonNull ButtonComponent bcCase03) {
    this.rootView = rootView;
    this.bcCase01Title = bcCase01Title;
    this.bcCase01 = bcCase01;
    this.bcCase02 = bcCase02;
    this.bcCase03 = bcCase03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminTestButtonComponentFullcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminTestButtonComponentFullcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.admin_test_button_component_fullcase, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminTestButtonComponentFullcaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.bcCase01Title;
      TextView bcCase01Title = ViewBindings.findChildViewById(rootView, id);
      if (bcCase01Title == null) {
        break missingId;
      }

      id = R.id.bcCase01;
      // Each lookup searches the root's descendants, not the root view itself.
      ButtonComponent bcCase01 = ViewBindings.findChildViewById(rootView, id);
      if (bcCase01 == null) {
        break missingId;
      }

      id = R.id.bcCase02;
      ButtonComponent bcCase02 = ViewBindings.findChildViewById(rootView, id);
      if (bcCase02 == null) {
        break missingId;
      }

      // If the title and the first two buttons exist but bcCase03 does not, id stays R.id.bcCase03
      // when the break exits the block.
      id = R.id.bcCase03;
      ButtonComponent bcCase03 = ViewBindings.findChildViewById(rootView, id);
      if (bcCase03 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AdminTestButtonComponentFullcaseBinding((LinearLayout) rootView, bcCase01Title, bcCase01, bcCase02, bcCase03);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
