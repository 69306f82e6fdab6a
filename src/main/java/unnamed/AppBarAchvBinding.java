/*
 * Holds typed references to the child views of a layout whose root is a merge tag. inflate adds
 * the layout's children to the given parent and then binds against that parent, while bind can
 * also be called on a parent that already holds those views. bind looks the children up by ID one
 * at a time and builds the binding only after all are found, so every public field of a built
 * binding is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for R.layout.app_bar_achv; bind returns one only if every child view below is found.
 */
public final class AppBarAchvBinding implements ViewBinding {
  /**
   * For a merge layout this is the parent passed to inflate or bind, not a view from the layout,
   * so getRoot hands back the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout lyTopAchvBar;

  @NonNull
  public final ConstraintLayout lyBottomAchvBar;

  @NonNull
  public final TextView btnCartPage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final LinearProgressIndicator vIndicator;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private AppBarAchvBinding(@NonNull View rootView,
      @NonNull ConstraintLayout lyTopAchvBar,
      @NonNull ConstraintLayout lyBottomAchvBar,
      @NonNull TextView btnCartPage,
      @NonNull TextView tvTitle,
      @NonNull TextView tvSubTitle,
      @NonNull SimpleDraweeView sdImage,
      @NonNull LinearProgressIndicator vIndicator) {
    this.rootView = rootView;
    this.lyTopAchvBar = lyTopAchvBar;
    this.lyBottomAchvBar = lyBottomAchvBar;
    this.btnCartPage = btnCartPage;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.sdImage = sdImage;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarAchvBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // Thrown before inflating, because the NonNull annotation is not checked at run time and a
      // merge layout cannot be inflated without a parent to attach to.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; if parent already holds views with these IDs,
    // the lookups in bind may find the earlier ones.
    inflater.inflate(R.layout.app_bar_achv, parent);
    return bind(parent);
  }

  @NonNull
  public static AppBarAchvBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.lyTopAchvBar;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this ID throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout lyTopAchvBar = ViewBindings.findChildViewById(rootView, id);
      if (lyTopAchvBar == null) {
        break missingId;
      }

      id = R.id.lyBottomAchvBar;
      ConstraintLayout lyBottomAchvBar = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomAchvBar == null) {
        break missingId;
      }

      id = R.id.btnCartPage;
      TextView btnCartPage = ViewBindings.findChildViewById(rootView, id);
      if (btnCartPage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      LinearProgressIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      return new AppBarAchvBinding(rootView, lyTopAchvBar, lyBottomAchvBar, btnCartPage, tvTitle, tvSubTitle, sdImage, vIndicator);
    }
    // getResourceName gives a name of the form package:id/entry, so with lyTopAchvBar absent the
    // message ends in :id/lyTopAchvBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
