/*
 * Holds typed references to the views of the category_path layout: a ConfigureConstraintLayout
 * root, three ButtonComponent buttons and two Guidelines. inflate builds the layout and passes its
 * root to bind. bind looks up each child by id in a fixed order and either returns a binding with
 * every field set or throws, naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.minolio.feature.product.detail.presentation.common.cmm.widget.ConfigureConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.category_path; bind returns one only if every child view below is found.
 */
public final class CategoryPathBinding implements ViewBinding {
  @NonNull
  private final ConfigureConstraintLayout rootView;

  @NonNull
  public final ButtonComponent btnCtgParent;

  @NonNull
  public final ButtonComponent btnCtgGrandParent;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ButtonComponent btnCtgCurrent;

  /**
   * Private, so instances come only from bind, after all five child views were found; the public
   * fields are therefore never null.
   */
  private CategoryPathBinding(@NonNull ConfigureConstraintLayout rootView, @NonNull ButtonComponent btnCtgParent, @NonNull ButtonComponent btnCtgGrandParent, @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull ButtonComponent btnCtgCurrent) {
    this.rootView = rootView;
    this.btnCtgParent = btnCtgParent;
    this.btnCtgGrandParent = btnCtgGrandParent;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.btnCtgCurrent = btnCtgCurrent;
  }

  @Override
  @NonNull
  public ConfigureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryPathBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until a caller adds it to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.category_path, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, so callers
    // that attach must pass the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryPathBinding bind(@NonNull View rootView) {
    // id keeps the value set by the failing lookup after the break. For example, a missing glLeft
    // makes the exception name glLeft, not the buttons found before it.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnCtgParent;
      ButtonComponent btnCtgParent = ViewBindings.findChildViewById(rootView, id);
      if (btnCtgParent == null) {
        break missingId;
      }

      id = R.id.btnCtgGrandParent;
      ButtonComponent btnCtgGrandParent = ViewBindings.findChildViewById(rootView, id);
      if (btnCtgGrandParent == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.btnCtgCurrent;
      ButtonComponent btnCtgCurrent = ViewBindings.findChildViewById(rootView, id);
      if (btnCtgCurrent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConfigureConstraintLayout; another root type
      // fails with ClassCastException.
      return new CategoryPathBinding((ConfigureConstraintLayout) rootView, btnCtgParent, btnCtgGrandParent, glLeft, glRight, btnCtgCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
