/*
 * Gives typed access to nine views of an inflated item layout: a product list, an image view, an
 * auto video view, a like button, main and sub titles, a new label, an ad icon and a main
 * ConstraintLayout, all under a FrameLayout root. Either inflate overload passes the inflated root
 * to bind. bind looks the ids up one by one in that order and builds the binding only when all
 * nine are found; the first id not found ends the lookups and is named in the
 * NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.like.LikeButton;
import com.tool.ad.AdIconView;
import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.t_content_item; bind returns one only if every child view below is found.
 */
public final class TContentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Kept as a plain View, so callers get no image-specific methods through this field.
   */
  @NonNull
  public final View vImg;

  @NonNull
  public final AutoVideoView avvVideo;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final AdIconView adIcon;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Each argument comes from a lookup bind has already checked, so every field here is non-null.
   */
  private TContentItemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvProduct, @NonNull View vImg, @NonNull AutoVideoView avvVideo, @NonNull LikeButton btnLike, @NonNull AppCompatTextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvNew, @NonNull AdIconView adIcon, @NonNull ConstraintLayout clMain) {
    this.rootView = rootView;
    this.rvProduct = rvProduct;
    this.vImg = vImg;
    this.avvVideo = avvVideo;
    this.btnLike = btnLike;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvNew = tvNew;
    this.adIcon = adIcon;
    this.clMain = clMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same FrameLayout that inflate created, attached to a parent or not.
    return rootView;
  }

  @NonNull
  public static TContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and its XML layout attributes yield
    // no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.t_content_item, parent, false);
    // A caller that asks to attach must pass a parent; the root joins it as its last child before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TContentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookup order decides the error: if rvProduct is present but vImg and clMain are both
      // absent, the exception names vImg.
      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.vImg;
      View vImg = ViewBindings.findChildViewById(rootView, id);
      if (vImg == null) {
        break missingId;
      }

      id = R.id.avvVideo;
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = R.id.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.adIcon;
      AdIconView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only when all nine views exist; a root of another type
      // then throws ClassCastException.
      return new TContentItemBinding((FrameLayout) rootView, rvProduct, vImg, avvVideo, btnLike, tvMainTitle, tvSubTitle, tvNew, adIcon, clMain);
    }
    // getResourceName gives the id's qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
