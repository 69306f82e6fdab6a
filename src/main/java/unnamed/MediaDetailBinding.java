/*
 * Holds typed references to the child views of the media_detail layout, including a ViewPager2,
 * two page-number texts, a back image, two custom buttons and an included tooltip layout. inflate
 * builds the view tree unattached, adds it to the parent only when asked, and hands the root to
 * bind. bind looks up each child by id in a fixed order and throws at the first one that is
 * absent. The constructor is private, so every instance comes from bind with all references
 * already found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.selverel.SelverelButton;
import com.minolio.feature.ssglens.abcmm.presentation.view.SsgLensButton;

/**
 * Binding for R.layout.media_detail; bind returns one only if every child view below is found.
 */
public final class MediaDetailBinding implements ViewBinding {
  /**
   * The layout root, cast to FrameLayout in bind; a root of any other type makes that cast throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvFesta;

  @NonNull
  public final ViewPager2 vpMedias;

  @NonNull
  public final View vCover;

  @NonNull
  public final SsgLensButton btnLens;

  @NonNull
  public final SelverelButton btnSelverel;

  @NonNull
  public final LinearLayout clPagerContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * A binding rather than a view: the included layout's root is found by id and wrapped by
   * SelverelToolTipBinding.bind, which handles its inner views.
   */
  @NonNull
  public final SelverelToolTipBinding llSelverelToolTip;

  @NonNull
  public final TextView tvCurPage;

  @NonNull
  public final TextView tvTotalPage;

  /**
   * Only bind calls this, passing references it has already checked for null.
   */
  private MediaDetailBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvFesta, @NonNull ViewPager2 vpMedias, @NonNull View vCover, @NonNull SsgLensButton btnLens, @NonNull SelverelButton btnSelverel, @NonNull LinearLayout clPagerContainer, @NonNull ImageView ivBack, @NonNull SelverelToolTipBinding llSelverelToolTip, @NonNull TextView tvCurPage, @NonNull TextView tvTotalPage) {
    this.rootView = rootView;
    this.sdvFesta = sdvFesta;
    this.vpMedias = vpMedias;
    this.vCover = vCover;
    this.btnLens = btnLens;
    this.btnSelverel = btnSelverel;
    this.clPagerContainer = clPagerContainer;
    this.ivBack = ivBack;
    this.llSelverelToolTip = llSelverelToolTip;
    this.tvCurPage = tvCurPage;
    this.tvTotalPage = tvTotalPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes that need a parent are not applied, because no
    // parent generates layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.media_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdvFesta;
      SimpleDraweeView sdvFesta = ViewBindings.findChildViewById(rootView, id);
      if (sdvFesta == null) {
        break missingId;
      }

      id = R.id.vpMedias;
      ViewPager2 vpMedias = ViewBindings.findChildViewById(rootView, id);
      if (vpMedias == null) {
        break missingId;
      }

      id = R.id.vCover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      id = R.id.btnLens;
      SsgLensButton btnLens = ViewBindings.findChildViewById(rootView, id);
      if (btnLens == null) {
        break missingId;
      }

      id = R.id.btnSelverel;
      SelverelButton btnSelverel = ViewBindings.findChildViewById(rootView, id);
      if (btnSelverel == null) {
        break missingId;
      }

      id = R.id.clPagerContainer;
      LinearLayout clPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPagerContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llSelverelToolTip;
      // Only the included layout's root is checked here; its own children are left to
      // SelverelToolTipBinding.bind.
      View llSelverelToolTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSelverelToolTipRoot == null) {
        break missingId;
      }
      SelverelToolTipBinding llSelverelToolTip = SelverelToolTipBinding.bind(llSelverelToolTipRoot);

      id = R.id.tvCurPage;
      TextView tvCurPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPage == null) {
        break missingId;
      }

      id = R.id.tvTotalPage;
      TextView tvTotalPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The lookup order decides which id a failure
      // reports: a layout lacking both vCover and ivBack reports vCover.
      return new MediaDetailBinding((FrameLayout) rootView, sdvFesta, vpMedias, vCover, btnLens, btnSelverel, clPagerContainer, ivBack, llSelverelToolTip, tvCurPage, tvTotalPage);
    }
    // getResourceName gives the full package:type/name form of the id, so the message ends with
    // something like package:id/vCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
