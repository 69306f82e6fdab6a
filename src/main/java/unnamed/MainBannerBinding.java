/*
 * Ties the main banner layout to typed fields: inflate builds the view tree and hands it to bind,
 * which looks up the five children by id and throws with the resource name of the first absent
 * one. The root is cast to FrameLayout, so bind expects a tree whose root is one. The fields keep
 * the views found at bind time and are never reassigned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.ad.AdIconView;

/**
 * Binding for R.layout.main_banner; bind returns one only if every child view below is found.
 */
public final class MainBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMainBanr;

  @NonNull
  public final AdIconView ivAdIcon;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final Space spaceBottom;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MainBannerBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView ivMainBanr, @NonNull AdIconView ivAdIcon, @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull Space spaceBottom) {
    this.rootView = rootView;
    this.ivMainBanr = ivMainBanr;
    this.ivAdIcon = ivAdIcon;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.spaceBottom = spaceBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.main_banner, parent, false);
    // A caller passing attachToParent as true must also pass a non-null parent, or addView throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // findChildViewById searches the descendants of rootView; lookups run in the constructor's
      // argument order, so an absent banner image stops the rest from being tried.
      id = R.id.ivMainBanr;
      SimpleDraweeView ivMainBanr = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBanr == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      AdIconView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      // The root cast comes only after all lookups, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new MainBannerBinding((FrameLayout) rootView, ivMainBanr, ivAdIcon, tvMainTitle, tvSubTitle, spaceBottom);
    }
    // Reached only through break: id still holds the failing lookup, e.g. R.id.tvSubTitle when
    // only that view is absent, and getResourceName turns it into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
