/*
 * Gives typed access to the grocery tutorial layout's views. inflate builds the layout and passes
 * its root to bind, which looks up the five child ids in a fixed order. bind then either returns a
 * binding holding all of them or throws naming the first id it did not find. The root must be a
 * FrameLayout, because bind casts it once every lookup has succeeded.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.gnb.GNBTabBar;

/**
 * Binding for R.layout.grocery_tutorial; bind returns one only if every child view below is found.
 */
public final class GroceryTutorialBinding implements ViewBinding {
  /**
   * Held as a FrameLayout so getRoot can return that narrower type instead of a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View vBackPanel;

  @NonNull
  public final GNBTabBar gnbTabBar;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ButtonComponent bcClose;

  @NonNull
  public final ButtonComponent bcLanding;

  private GroceryTutorialBinding(@NonNull FrameLayout rootView, @NonNull View vBackPanel, @NonNull GNBTabBar gnbTabBar, @NonNull ConstraintLayout clContainer, @NonNull ButtonComponent bcClose, @NonNull ButtonComponent bcLanding) {
    this.rootView = rootView;
    this.vBackPanel = vBackPanel;
    this.gnbTabBar = gnbTabBar;
    this.clContainer = clContainer;
    this.bcClose = bcClose;
    this.bcLanding = bcLanding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.grocery_tutorial, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryTutorialBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in the same order as the fields. A layout missing both vBackPanel and bcClose
      // reports vBackPanel.
      id = R.id.vBackPanel;
      View vBackPanel = ViewBindings.findChildViewById(rootView, id);
      if (vBackPanel == null) {
        break missingId;
      }

      id = R.id.gnbTabBar;
      GNBTabBar gnbTabBar = ViewBindings.findChildViewById(rootView, id);
      if (gnbTabBar == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.bcClose;
      ButtonComponent bcClose = ViewBindings.findChildViewById(rootView, id);
      if (bcClose == null) {
        break missingId;
      }

      id = R.id.bcLanding;
      ButtonComponent bcLanding = ViewBindings.findChildViewById(rootView, id);
      if (bcLanding == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view message.
      return new GroceryTutorialBinding((FrameLayout) rootView, vBackPanel, gnbTabBar, clContainer, bcClose, bcLanding);
    }
    // Only reached through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
