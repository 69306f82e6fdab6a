/*
 * View binding for the banner_item layout, whose image-only banner row (BannerImgOnlyHolder) fills
 * sdBanner and vAdIcon and hides tvMainTitle and tvSubTitle. The inflate methods inflate the
 * layout and hand its root to bind, which looks up twenty child views by id in a fixed order. Only
 * when every lookup succeeds does bind build the binding through the private constructor, so a
 * returned binding never holds a null view. The first id that is not found ends the lookups and is
 * reported in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.abcmm.presentation.view.dummy.MaxHeightDummyView;
import com.tool.ad.AdIconView;
import com.tool.component.LabelComponent;

/**
 * Binding for R.layout.banner_item; bind returns one only if every child view below is found.
 */
public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The banner image; the image-only row sets its aspect ratio from the row data and loads the
   * banner's image file into it.
   */
  @NonNull
  public final SimpleDraweeView sdBanner;

  /**
   * Ad icon that the image-only row shows only when the banner is an advertisement.
   */
  @NonNull
  public final AdIconView vAdIcon;

  @NonNull
  public final RecyclerView rvProdItem;

  /**
   * Hidden (GONE) on every bind of the image-only row, together with tvSubTitle.
   */
  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final AdIconView aivIcon;

  @NonNull
  public final MaxHeightDummyView dummy;

  @NonNull
  public final LabelComponent lcBrand;

  @NonNull
  public final SimpleDraweeView sdThumbnail;

  @NonNull
  public final AppCompatTextView tvMainTitle1;

  @NonNull
  public final AppCompatTextView tvMainTitle2;

  @NonNull
  public final TextView tvMainTitleNm1;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final AppCompatTextView tvSubTitle1;

  @NonNull
  public final AppCompatTextView tvSubTitle2;

  @NonNull
  public final TextView tvSubTitleNm1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AdIconView advIcon;

  /**
   * Private, so bind is the only way in and a binding exists only with all twenty views found.
   */
  private BannerItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdBanner, @NonNull AdIconView vAdIcon, @NonNull RecyclerView rvProdItem, @NonNull AppCompatTextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull Space sBottom, @NonNull SimpleDraweeView sdvBanner, @NonNull AdIconView aivIcon, @NonNull MaxHeightDummyView dummy, @NonNull LabelComponent lcBrand, @NonNull SimpleDraweeView sdThumbnail, @NonNull AppCompatTextView tvMainTitle1, @NonNull AppCompatTextView tvMainTitle2, @NonNull TextView tvMainTitleNm1, @NonNull TextView tvSub, @NonNull AppCompatTextView tvSubTitle1, @NonNull AppCompatTextView tvSubTitle2, @NonNull TextView tvSubTitleNm1, @NonNull TextView tvTitle, @NonNull AdIconView advIcon) {
    this.rootView = rootView;
    this.sdBanner = sdBanner;
    this.vAdIcon = vAdIcon;
    this.rvProdItem = rvProdItem;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.sBottom = sBottom;
    this.sdvBanner = sdvBanner;
    this.aivIcon = aivIcon;
    this.dummy = dummy;
    this.lcBrand = lcBrand;
    this.sdThumbnail = sdThumbnail;
    this.tvMainTitle1 = tvMainTitle1;
    this.tvMainTitle2 = tvMainTitle2;
    this.tvMainTitleNm1 = tvMainTitleNm1;
    this.tvSub = tvSub;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvSubTitleNm1 = tvSubTitleNm1;
    this.tvTitle = tvTitle;
    this.advIcon = advIcon;
  }

  /**
   * The same view that was passed to bind, already cast to FrameLayout there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from one and is attached nowhere.
   */
  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned root is the view just added to the parent.
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Java accepts reading id after the block because it is assigned before every break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdBanner;
      // The search runs through the descendants of rootView, so the root's own id is not matched.
      SimpleDraweeView sdBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdBanner == null) {
        break missingId;
      }

      id = R.id.vAdIcon;
      AdIconView vAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAdIcon == null) {
        break missingId;
      }

      id = R.id.rvProdItem;
      RecyclerView rvProdItem = ViewBindings.findChildViewById(rootView, id);
      if (rvProdItem == null) {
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

      id = R.id.sBottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = R.id.sdvBanner;
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = R.id.aivIcon;
      AdIconView aivIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivIcon == null) {
        break missingId;
      }

      id = R.id.dummy;
      MaxHeightDummyView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.lcBrand;
      LabelComponent lcBrand = ViewBindings.findChildViewById(rootView, id);
      if (lcBrand == null) {
        break missingId;
      }

      id = R.id.sdThumbnail;
      SimpleDraweeView sdThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (sdThumbnail == null) {
        break missingId;
      }

      id = R.id.tvMainTitle1;
      AppCompatTextView tvMainTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle1 == null) {
        break missingId;
      }

      id = R.id.tvMainTitle2;
      AppCompatTextView tvMainTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle2 == null) {
        break missingId;
      }

      id = R.id.tvMainTitleNm1;
      TextView tvMainTitleNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitleNm1 == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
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

      id = R.id.tvSubTitleNm1;
      TextView tvSubTitleNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNm1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.advIcon;
      AdIconView advIcon = ViewBindings.findChildViewById(rootView, id);
      if (advIcon == null) {
        break missingId;
      }

      // Reached only with all lookups done; rootView must be a FrameLayout here, otherwise the
      // cast throws ClassCastException.
      return new BannerItemBinding((FrameLayout) rootView, sdBanner, vAdIcon, rvProdItem, tvMainTitle, tvSubTitle, sBottom, sdvBanner, aivIcon, dummy, lcBrand, sdThumbnail, tvMainTitle1, tvMainTitle2, tvMainTitleNm1, tvSub, tvSubTitle1, tvSubTitle2, tvSubTitleNm1, tvTitle, advIcon);
    }
    // getResourceName gives the full "package:id/name" form, so the message names both the package
    // and the missing view, for example the id of sdBanner when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
