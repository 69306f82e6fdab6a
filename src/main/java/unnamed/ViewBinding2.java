/*
 * Holds typed references to the title bar views of layout view2, under a ConstraintLayout root.
 * Both inflate overloads end in bind, and bind is the only way to get an instance because the
 * constructor is private. bind looks up the nine children one at a time in field order. It builds
 * the binding only once all of them are non-null, and otherwise throws with the first absent id.
 * The fields are final, so a binding keeps the views that were found at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.titlebar.widget.TitleBarCartButton;
import com.minolio.feature.product.unit.view.like.LikeButton;

/**
 * Binding for R.layout.view2; bind returns one only if every child view below is found.
 */
public final class ViewBinding2 implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarCartButton btnCart;

  @NonNull
  public final LikeButton btnClip;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBrandImage;

  @NonNull
  public final AppCompatImageView ivCenterBrandImage;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final TextView tvBrandName;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so no argument is
   * checked here.
   */
  private ViewBinding2(@NonNull ConstraintLayout rootView, @NonNull TitleBarCartButton btnCart, @NonNull LikeButton btnClip, @NonNull AppCompatImageView btnSearch, @NonNull AppCompatImageView btnShare, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBrandImage, @NonNull AppCompatImageView ivCenterBrandImage, @NonNull AppCompatImageView ivMenu, @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.btnClip = btnClip;
    this.btnSearch = btnSearch;
    this.btnShare = btnShare;
    this.ivBack = ivBack;
    this.ivBrandImage = ivBrandImage;
    this.ivCenterBrandImage = ivCenterBrandImage;
    this.ivMenu = ivMenu;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.view2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnCart;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, which breaks out here on the first id.
      TitleBarCartButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnClip;
      LikeButton btnClip = ViewBindings.findChildViewById(rootView, id);
      if (btnClip == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBrandImage;
      AppCompatImageView ivBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandImage == null) {
        break missingId;
      }

      id = R.id.ivCenterBrandImage;
      AppCompatImageView ivCenterBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBrandImage == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      // The cast comes after all nine lookups, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      return new ViewBinding2((ConstraintLayout) rootView, btnCart, btnClip, btnSearch, btnShare, ivBack, ivBrandImage, ivCenterBrandImage, ivMenu, tvBrandName);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // expands it to the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking btnShare finds btnCart, btnClip and btnSearch, then reports
    // btnShare and never checks ivBack or the rest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
