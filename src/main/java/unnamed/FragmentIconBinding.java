/*
 * Turns the view tree of fragment_icon into typed fields. inflate builds the tree and passes its
 * root to bind, which looks up nine descendants by id one after another. bind then hands them,
 * with the root, to the private constructor. bind is that constructor's only caller, and it calls
 * it only after every lookup has returned a view, so each public field of a returned binding
 * points into that same tree. Nothing is shared between instances, so each call to inflate or bind
 * gives an independent binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;
import com.tool.spinner.GlobalSpinner;
import com.tool.titlebar.GlobalTitleBarView;

/**
 * Binding for R.layout.fragment_icon; bind returns one only if every child view below is found.
 */
public final class FragmentIconBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which narrows the View return type that ViewBinding
   * declares to FrameLayout, so callers get the concrete root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAboveView;

  @NonNull
  public final GlobalSpinner gsSize;

  @NonNull
  public final ButtonComponent bcIconSelect;

  @NonNull
  public final ButtonComponent bcIconTint;

  @NonNull
  public final ButtonComponent bcFullcase;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  @NonNull
  public final IconComponent icCase;

  @NonNull
  public final AppCompatTextView tvIconName;

  @NonNull
  public final AppCompatTextView tvIconTintName;

  /**
   * Arguments follow the order of the lookups in bind. The three ButtonComponents share a type, as
   * do the two AppCompatTextViews, so swapping two of them would still compile but would bind each
   * field to the wrong view.
   */
  private FragmentIconBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAboveView, @NonNull GlobalSpinner gsSize, @NonNull ButtonComponent bcIconSelect, @NonNull ButtonComponent bcIconTint, @NonNull ButtonComponent bcFullcase, @NonNull GlobalTitleBarView vTitleBar, @NonNull IconComponent icCase, @NonNull AppCompatTextView tvIconName, @NonNull AppCompatTextView tvIconTintName) {
    this.rootView = rootView;
    this.flAboveView = flAboveView;
    this.gsSize = gsSize;
    this.bcIconSelect = bcIconSelect;
    this.bcIconTint = bcIconTint;
    this.bcFullcase = bcFullcase;
    this.vTitleBar = vTitleBar;
    this.icCase = icCase;
    this.tvIconName = tvIconName;
    this.tvIconTintName = tvIconTintName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, so the
    // container that later adds the root decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_icon, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    // Attaching happens before bind, which searches only inside root and so is unaffected by it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value last assigned survives the break and is
    // still in scope for the error below.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.flAboveView;
      FrameLayout flAboveView = ViewBindings.findChildViewById(rootView, id);
      if (flAboveView == null) {
        break missingId;
      }

      id = R.id.gsSize;
      GlobalSpinner gsSize = ViewBindings.findChildViewById(rootView, id);
      if (gsSize == null) {
        break missingId;
      }

      id = R.id.bcIconSelect;
      ButtonComponent bcIconSelect = ViewBindings.findChildViewById(rootView, id);
      if (bcIconSelect == null) {
        break missingId;
      }

      id = R.id.bcIconTint;
      ButtonComponent bcIconTint = ViewBindings.findChildViewById(rootView, id);
      if (bcIconTint == null) {
        break missingId;
      }

      id = R.id.bcFullcase;
      ButtonComponent bcFullcase = ViewBindings.findChildViewById(rootView, id);
      if (bcFullcase == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.icCase;
      IconComponent icCase = ViewBindings.findChildViewById(rootView, id);
      if (icCase == null) {
        break missingId;
      }

      id = R.id.tvIconName;
      AppCompatTextView tvIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvIconName == null) {
        break missingId;
      }

      id = R.id.tvIconTintName;
      AppCompatTextView tvIconTintName = ViewBindings.findChildViewById(rootView, id);
      if (tvIconTintName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentIconBinding((FrameLayout) rootView, flAboveView, gsSize, bcIconSelect, bcIconTint, bcFullcase, vTitleBar, icCase, tvIconName, tvIconTintName);
    }
    // getResourceName gives the package:type/entry form; for example, a missing gsSize yields a
    // message ending in the package name followed by :id/gsSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
