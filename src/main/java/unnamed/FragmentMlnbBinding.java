/*
 * Exposes ten id-bearing descendants of fragment_mlnb as typed fields over a FrameLayout root,
 * among them a ViewPager2, a TabLayout and a ConstraintLayout Group. inflate builds the tree and
 * calls bind. bind resolves each id in a fixed order and builds the binding through the private
 * constructor only when all ten were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.fragment_mlnb; bind returns one only if every child view below is found.
 */
public final class FragmentMlnbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpMenu;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final TabLayout tlMenu;

  /**
   * A ConstraintLayout Group is itself a View, which is why bind can look it up like any other;
   * changing its visibility also applies to the views it references in the layout.
   */
  @NonNull
  public final Group gBugReport;

  /**
   * Typed as a plain View, as is vTabUnderline, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View vBugReport;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoSub;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View vTabUnderline;

  /**
   * Parameters must follow bind's lookup order. ivLogo, ivLogoSub and ivNew share a type, as do
   * vBugReport and vTabUnderline, so a swap among them compiles but binds the wrong view.
   */
  private FragmentMlnbBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 vpMenu, @NonNull LinearLayout llLogo, @NonNull TabLayout tlMenu, @NonNull Group gBugReport, @NonNull View vBugReport, @NonNull ImageView ivLogo, @NonNull ImageView ivLogoSub, @NonNull ImageView ivNew, @NonNull TextView tvTabName, @NonNull View vTabUnderline) {
    this.rootView = rootView;
    this.vpMenu = vpMenu;
    this.llLogo = llLogo;
    this.tlMenu = tlMenu;
    this.gBugReport = gBugReport;
    this.vBugReport = vBugReport;
    this.ivLogo = ivLogo;
    this.ivLogoSub = ivLogoSub;
    this.ivNew = ivNew;
    this.tvTabName = tvTabName;
    this.vTabUnderline = vTabUnderline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMlnbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes yield no layout params until a container adds
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMlnbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_mlnb, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView; bind then
    // still searches only below root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMlnbBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the id set just before a failed lookup is still in
    // scope at the throw.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vpMenu;
      ViewPager2 vpMenu = ViewBindings.findChildViewById(rootView, id);
      if (vpMenu == null) {
        break missingId;
      }

      id = R.id.llLogo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.tlMenu;
      TabLayout tlMenu = ViewBindings.findChildViewById(rootView, id);
      if (tlMenu == null) {
        break missingId;
      }

      id = R.id.gBugReport;
      Group gBugReport = ViewBindings.findChildViewById(rootView, id);
      if (gBugReport == null) {
        break missingId;
      }

      id = R.id.vBugReport;
      View vBugReport = ViewBindings.findChildViewById(rootView, id);
      if (vBugReport == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoSub;
      ImageView ivLogoSub = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSub == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.vTabUnderline;
      View vTabUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vTabUnderline == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new FragmentMlnbBinding((FrameLayout) rootView, vpMenu, llLogo, tlMenu, gBugReport, vBugReport, ivLogo, ivLogoSub, ivNew, tvTabName, vTabUnderline);
    }
    // For example, a layout that lacks tlMenu but has vpMenu and llLogo gives a message ending in
    // the package name and :id/tlMenu; the views after tlMenu are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
