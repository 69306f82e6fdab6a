/*
 * Holds typed references to eleven child views of a layout whose root is a merge tag. inflate
 * attaches the layout's children to a required parent and binds against that parent; bind also
 * works on any view already holding the children. Each child is looked up by ID in a fixed order,
 * and a NullPointerException naming the first missing ID stops the build, so a built binding has
 * no null fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.app_bar_view; bind returns one only if every child view below is found.
 */
public final class AppBarViewBinding implements ViewBinding {
  /**
   * The parent passed in, not a view from the layout, because the merge root adds no view of its
   * own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView sdvSubIcon;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final SimpleDraweeView sdImg;

  @NonNull
  public final FrameLayout flTitleBg;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvSubAdvert;

  @NonNull
  public final ImageView ivSubArrow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAdvert;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Private, so only bind creates bindings, and only after all eleven lookups succeeded.
   */
  private AppBarViewBinding(@NonNull View rootView, @NonNull SimpleDraweeView sdvSubIcon, @NonNull TextView tvSubTitle, @NonNull SimpleDraweeView sdImg, @NonNull FrameLayout flTitleBg, @NonNull FrameLayout flClose, @NonNull ConstraintLayout clContainer, @NonNull TextView tvSubAdvert, @NonNull ImageView ivSubArrow, @NonNull TextView tvTitle, @NonNull TextView tvAdvert, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.sdvSubIcon = sdvSubIcon;
    this.tvSubTitle = tvSubTitle;
    this.sdImg = sdImg;
    this.flTitleBg = flTitleBg;
    this.flClose = flClose;
    this.clContainer = clContainer;
    this.tvSubAdvert = tvSubAdvert;
    this.ivSubArrow = ivSubArrow;
    this.tvTitle = tvTitle;
    this.tvAdvert = tvAdvert;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // Checked explicitly because the NonNull annotation is not enforced at run time and a merge
      // layout cannot be inflated without a parent.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; if parent already holds views with these IDs,
    // bind may pick up the earlier ones.
    inflater.inflate(R.layout.app_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AppBarViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The lookup order decides what the exception names: with sdvSubIcon and tvTitle both
      // absent, only sdvSubIcon is reported.
      id = R.id.sdvSubIcon;
      // The result is cast to the declared type on assignment, so a view of another class under
      // any of these IDs throws ClassCastException rather than the missing-view exception.
      SimpleDraweeView sdvSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvSubIcon == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.sdImg;
      SimpleDraweeView sdImg = ViewBindings.findChildViewById(rootView, id);
      if (sdImg == null) {
        break missingId;
      }

      id = R.id.flTitleBg;
      FrameLayout flTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBg == null) {
        break missingId;
      }

      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tvSubAdvert;
      TextView tvSubAdvert = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAdvert == null) {
        break missingId;
      }

      id = R.id.ivSubArrow;
      ImageView ivSubArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSubArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvAdvert;
      TextView tvAdvert = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvert == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all eleven arguments are non-null.
      return new AppBarViewBinding(rootView, sdvSubIcon, tvSubTitle, sdImg, flTitleBg, flClose, clContainer, tvSubAdvert, ivSubArrow, tvTitle, tvAdvert, ivArrow);
    }
    // getResourceName gives package:id/entry, so a missing ivArrow yields a message ending in
    // :id/ivArrow; an ID unknown to these resources would make it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
