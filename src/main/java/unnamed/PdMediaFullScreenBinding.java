/*
 * Finds and holds the views of the full-screen media layout, so callers reach them without lookups
 * of their own. inflate builds the layout and passes its root to bind. bind looks up nine views in
 * a fixed order, from ivClose to vBottom. It builds the binding only when all of them are present;
 * otherwise it throws a NullPointerException naming the missing view's resource. The root must be
 * the swipe-back layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.minolio.feature.product.detail.presentation.common.cmm.widget.SwipeBackWidgetLayout;
import com.tool.appbar.view.AppBarView;

/**
 * Binding for R.layout.pd_media_full_screen; bind returns one only if every child view below is
 * found.
 */
public final class PdMediaFullScreenBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it has this type because bind casts the root to it.
   */
  @NonNull
  private final SwipeBackWidgetLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppBarView ivBack;

  @NonNull
  public final ImageView ivDummy;

  @NonNull
  public final TextView tvPageCount;

  @NonNull
  public final TextView tvPageTotal;

  @NonNull
  public final ViewPager2 vpPager;

  /**
   * If the view with this id is not a TextView, the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView vShadow;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Kept as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View vBottom;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private PdMediaFullScreenBinding(@NonNull SwipeBackWidgetLayout rootView, @NonNull ImageView ivClose, @NonNull AppBarView ivBack, @NonNull ImageView ivDummy, @NonNull TextView tvPageCount, @NonNull TextView tvPageTotal, @NonNull ViewPager2 vpPager, @NonNull TextView vShadow, @NonNull ConstraintLayout clHeader, @NonNull View vBottom) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivBack = ivBack;
    this.ivDummy = ivDummy;
    this.tvPageCount = tvPageCount;
    this.tvPageTotal = tvPageTotal;
    this.vpPager = vpPager;
    this.vShadow = vShadow;
    this.clHeader = clHeader;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public SwipeBackWidgetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdMediaFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdMediaFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.pd_media_full_screen, parent, false);
    // attachToParent needs a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdMediaFullScreenBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value can still be read after a break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.ivClose;
      // The search covers the root's descendants, not the root itself.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppBarView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDummy;
      ImageView ivDummy = ViewBindings.findChildViewById(rootView, id);
      if (ivDummy == null) {
        break missingId;
      }

      id = R.id.tvPageCount;
      TextView tvPageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPageCount == null) {
        break missingId;
      }

      id = R.id.tvPageTotal;
      TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager2 vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      id = R.id.vShadow;
      TextView vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a SwipeBackWidgetLayout.
      return new PdMediaFullScreenBinding((SwipeBackWidgetLayout) rootView, ivClose, ivBack, ivDummy, tvPageCount, tvPageTotal, vpPager, vShadow, clHeader, vBottom);
    }
    // Reached only through a break, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
