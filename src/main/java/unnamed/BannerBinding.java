/*
 * Gives typed access to the views of the banner layout, whose root is a ConfigureConstraintLayout
 * holding 25 named children: images, text views, buttons, a swipe view, a video view, a product
 * RecyclerView, blur views and an ad icon. inflate creates the layout and hands its root to bind.
 * bind looks up all 25 ids in field order and builds the binding only when each one is found, so
 * every public field is non-null for the binding's whole life. The fields hold the views of the
 * inflated tree itself, so anything set through a field shows on that tree directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.abcmm.presentation.view.blur.BlurView;
import com.minolio.feature.template.presentation.unit.premium.item.view.PMImageSwipeView;
import com.tool.ad.AdIconView;
import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;
import com.tool.viewgroup.ConfigureConstraintLayout;
import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.banner; bind returns one only if every child view below is found.
 */
public final class BannerBinding implements ViewBinding {
  /**
   * Typed as ConfigureConstraintLayout because bind casts the layout root to it. getRoot returns
   * this same instance.
   */
  @NonNull
  private final ConfigureConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBannerImage;

  /**
   * These three title fields are AppCompatTextView, unlike the plain TextView fields further down.
   * The view found under each of these ids must be of that class or bind fails.
   */
  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle1;

  @NonNull
  public final AppCompatTextView tvSubTitle2;

  @NonNull
  public final ButtonComponent btnBanner;

  @NonNull
  public final PMImageSwipeView vSwipe;

  @NonNull
  public final ConstraintLayout layoutBlurSetUp;

  /**
   * Typed as plain View, so a view of any class carrying this id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View mainLayout;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final AutoVideoView avvBanner;

  @NonNull
  public final RecyclerView rvProdItem;

  @NonNull
  public final ButtonComponent bcBottomBtn;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final LabelComponent lcBrand;

  @NonNull
  public final TextView tvMainTitleNm1;

  @NonNull
  public final TextView tvSubTitleNm1;

  @NonNull
  public final TextView tvSubTitleNm2;

  @NonNull
  public final BlurView vBlur;

  /**
   * vBlurCover, vLeftEdge and vRightEdge are plain Views as well, so bind can fail on them only
   * when they are absent, never because of their class.
   */
  @NonNull
  public final View vBlurCover;

  @NonNull
  public final View vLeftEdge;

  @NonNull
  public final View vRightEdge;

  @NonNull
  public final AdIconView advIcon;

  /**
   * Takes the root and then the 25 children in the same order that bind finds them. Keep the
   * parameter order, the assignments and the call in bind in step when adding or removing a view.
   */
  private BannerBinding(@NonNull ConfigureConstraintLayout rootView, @NonNull SimpleDraweeView sdvBannerImage, @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView tvSubTitle1, @NonNull AppCompatTextView tvSubTitle2, @NonNull ButtonComponent btnBanner, @NonNull PMImageSwipeView vSwipe, @NonNull ConstraintLayout layoutBlurSetUp, @NonNull View mainLayout, @NonNull SimpleDraweeView ivIcon, @NonNull TextView tvTitle, @NonNull ImageView ivLink, @NonNull AutoVideoView avvBanner, @NonNull RecyclerView rvProdItem, @NonNull ButtonComponent bcBottomBtn, @NonNull SimpleDraweeView sdvBanner, @NonNull SimpleDraweeView sdvImage, @NonNull LabelComponent lcBrand, @NonNull TextView tvMainTitleNm1, @NonNull TextView tvSubTitleNm1, @NonNull TextView tvSubTitleNm2, @NonNull BlurView vBlur, @NonNull View vBlurCover, @NonNull View vLeftEdge, @NonNull View vRightEdge, @NonNull AdIconView advIcon) {
    this.rootView = rootView;
    this.sdvBannerImage = sdvBannerImage;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.btnBanner = btnBanner;
    this.vSwipe = vSwipe;
    this.layoutBlurSetUp = layoutBlurSetUp;
    this.mainLayout = mainLayout;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.ivLink = ivLink;
    this.avvBanner = avvBanner;
    this.rvProdItem = rvProdItem;
    this.bcBottomBtn = bcBottomBtn;
    this.sdvBanner = sdvBanner;
    this.sdvImage = sdvImage;
    this.lcBrand = lcBrand;
    this.tvMainTitleNm1 = tvMainTitleNm1;
    this.tvSubTitleNm1 = tvSubTitleNm1;
    this.tvSubTitleNm2 = tvSubTitleNm2;
    this.vBlur = vBlur;
    this.vBlurCover = vBlurCover;
    this.vLeftEdge = vLeftEdge;
    this.vRightEdge = vRightEdge;
    this.advIcon = advIcon;
  }

  @Override
  @NonNull
  public ConfigureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent: the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.banner, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this addView call throws
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout that lacks any of the 25 ids fails here at once,
    // not at the first use of a field.
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Example: if sdvBannerImage is found but no view carries tvMainTitle, the break in the next
      // check leaves id equal to R.id.tvMainTitle. The exception then names tvMainTitle, and the
      // 23 lookups after it are never run.
      id = R.id.sdvBannerImage;
      SimpleDraweeView sdvBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvBannerImage == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      // The lookup's result is cast to this variable's type at the assignment, so a view that has
      // this id but another class throws ClassCastException instead of the missing-view error.
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle1;
      AppCompatTextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      AppCompatTextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.btnBanner;
      ButtonComponent btnBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnBanner == null) {
        break missingId;
      }

      id = R.id.vSwipe;
      PMImageSwipeView vSwipe = ViewBindings.findChildViewById(rootView, id);
      if (vSwipe == null) {
        break missingId;
      }

      id = R.id.layoutBlurSetUp;
      ConstraintLayout layoutBlurSetUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlurSetUp == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // Because the variable is a plain View, this lookup, like the other View-typed ones, cannot
      // fail on class, only on absence.
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.avvBanner;
      AutoVideoView avvBanner = ViewBindings.findChildViewById(rootView, id);
      if (avvBanner == null) {
        break missingId;
      }

      id = R.id.rvProdItem;
      // Only the RecyclerView itself is bound; this binding sets no adapter or layout manager on
      // it.
      RecyclerView rvProdItem = ViewBindings.findChildViewById(rootView, id);
      if (rvProdItem == null) {
        break missingId;
      }

      id = R.id.bcBottomBtn;
      ButtonComponent bcBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bcBottomBtn == null) {
        break missingId;
      }

      // sdvBanner and sdvImage are ids separate from sdvBannerImage above, and each one must be
      // present on its own.
      id = R.id.sdvBanner;
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.lcBrand;
      LabelComponent lcBrand = ViewBindings.findChildViewById(rootView, id);
      if (lcBrand == null) {
        break missingId;
      }

      id = R.id.tvMainTitleNm1;
      TextView tvMainTitleNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitleNm1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNm1;
      TextView tvSubTitleNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNm1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNm2;
      TextView tvSubTitleNm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNm2 == null) {
        break missingId;
      }

      id = R.id.vBlur;
      BlurView vBlur = ViewBindings.findChildViewById(rootView, id);
      if (vBlur == null) {
        break missingId;
      }

      id = R.id.vBlurCover;
      View vBlurCover = ViewBindings.findChildViewById(rootView, id);
      if (vBlurCover == null) {
        break missingId;
      }

      id = R.id.vLeftEdge;
      View vLeftEdge = ViewBindings.findChildViewById(rootView, id);
      if (vLeftEdge == null) {
        break missingId;
      }

      id = R.id.vRightEdge;
      View vRightEdge = ViewBindings.findChildViewById(rootView, id);
      if (vRightEdge == null) {
        break missingId;
      }

      // advIcon is the last lookup, so when it is the only missing id, all 24 views before it have
      // already been found.
      id = R.id.advIcon;
      AdIconView advIcon = ViewBindings.findChildViewById(rootView, id);
      if (advIcon == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConfigureConstraintLayout, for example a child view passed to bind by
      // mistake.
      return new BannerBinding((ConfigureConstraintLayout) rootView, sdvBannerImage, tvMainTitle, tvSubTitle1, tvSubTitle2, btnBanner, vSwipe, layoutBlurSetUp, mainLayout, ivIcon, tvTitle, ivLink, avvBanner, rvProdItem, bcBottomBtn, sdvBanner, sdvImage, lcBrand, tvMainTitleNm1, tvSubTitleNm1, tvSubTitleNm2, vBlur, vBlurCover, vLeftEdge, vRightEdge, advIcon);
    }
    // getResourceName turns the int id into its package:type/name form. If only advIcon is
    // missing, the message ends in id/advIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
