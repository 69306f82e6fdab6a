/*
 * Holds the admin main screen's views: the category and menu lists, back and search controls, an
 * image, an employee validation check box and a toolbar visibility switch. inflate builds the tree
 * from R.layout.admin_main, and bind checks all seven children in a fixed order before creating
 * the one instance, so a binding always has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.CheckBoxComponent;

/**
 * Binding for R.layout.admin_main; bind returns one only if every child view below is found.
 */
public final class AdminMainBinding implements ViewBinding {
  /**
   * Root typed as the FrameLayout that bind casts it to; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final ButtonComponent bcBtnBack;

  @NonNull
  public final ImageView ivSSGbox;

  @NonNull
  public final ImageView bcSearch;

  @NonNull
  public final CheckBoxComponent cbEmployeeValidation;

  @NonNull
  public final SwitchCompat swToolBarVisibility;

  private AdminMainBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvMenu, @NonNull ButtonComponent bcBtnBack, @NonNull ImageView ivSSGbox, @NonNull ImageView bcSearch, @NonNull CheckBoxComponent cbEmployeeValidation, @NonNull SwitchCompat swToolBarVisibility) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.rvMenu = rvMenu;
    this.bcBtnBack = bcBtnBack;
    this.ivSSGbox = ivSSGbox;
    this.bcSearch = bcSearch;
    this.cbEmployeeValidation = cbEmployeeValidation;
    this.swToolBarVisibility = swToolBarVisibility;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.admin_main, parent, false);
    // Attaching requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvCategory;
      // Lookups search the root's descendants, and each later id is tried only once every earlier
      // one has been found.
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.bcBtnBack;
      ButtonComponent bcBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (bcBtnBack == null) {
        break missingId;
      }

      id = R.id.ivSSGbox;
      ImageView ivSSGbox = ViewBindings.findChildViewById(rootView, id);
      if (ivSSGbox == null) {
        break missingId;
      }

      id = R.id.bcSearch;
      ImageView bcSearch = ViewBindings.findChildViewById(rootView, id);
      if (bcSearch == null) {
        break missingId;
      }

      // If rvCategory through bcSearch exist but cbEmployeeValidation does not, the break leaves
      // id at R.id.cbEmployeeValidation, and the switch is never looked up.
      id = R.id.cbEmployeeValidation;
      CheckBoxComponent cbEmployeeValidation = ViewBindings.findChildViewById(rootView, id);
      if (cbEmployeeValidation == null) {
        break missingId;
      }

      id = R.id.swToolBarVisibility;
      SwitchCompat swToolBarVisibility = ViewBindings.findChildViewById(rootView, id);
      if (swToolBarVisibility == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new AdminMainBinding((FrameLayout) rootView, rvCategory, rvMenu, bcBtnBack, ivSSGbox, bcSearch, cbEmployeeValidation, swToolBarVisibility);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
