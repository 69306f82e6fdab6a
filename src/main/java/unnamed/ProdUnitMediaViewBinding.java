/*
 * Holds typed references to fourteen views of a product media unit: a video view, a
 * ConstraintLayout barrier, several buttons, a checkbox, a Fresco drawee image, sold-out text and
 * its container, an ad icon, a ranking view and plain views. inflate places the layout directly
 * into a caller-supplied parent and binds against that parent. bind can also be called on any view
 * that already contains these ids, and throws if any of them is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.component.ProdUnitTopBenefitView;
import com.minolio.feature.product.unit.view.selverel.SelverelButton;
import com.minolio.feature.product.unit.view.ranking.RankingViewSsg;
import com.tool.ad.AdIconView;
import com.tool.component.CheckBoxComponent;
import com.video.view.AutoVideoView;

public final class ProdUnitMediaViewBinding implements ViewBinding {
  /**
   * Here the root is whatever view bind was given, which after inflate is the caller's parent
   * rather than a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AutoVideoView avvRepMedia;

  /**
   * A barrier is a constraint helper that draws nothing, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier brBtn;

  @NonNull
  public final FrameLayout btnInStockAlarm;

  @NonNull
  public final SelverelButton btnSelverel;

  @NonNull
  public final FrameLayout btnReplaceItem;

  @NonNull
  public final CheckBoxComponent cbCheckPm;

  @NonNull
  public final LinearLayout llSoldOut;

  @NonNull
  public final ProdUnitTopBenefitView rvTopMarkMv;

  @NonNull
  public final SimpleDraweeView sdFesta;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final AdIconView vAdIcon;

  @NonNull
  public final View vAdultOverlay;

  @NonNull
  public final View vBtnDivider;

  @NonNull
  public final RankingViewSsg vRankingNew;

  public ProdUnitMediaViewBinding(@NonNull View rootView, @NonNull AutoVideoView avvRepMedia,
      @NonNull Barrier brBtn, @NonNull FrameLayout btnInStockAlarm,
      @NonNull SelverelButton btnSelverel, @NonNull FrameLayout btnReplaceItem,
      @NonNull CheckBoxComponent cbCheckPm, @NonNull LinearLayout llSoldOut,
      @NonNull ProdUnitTopBenefitView rvTopMarkMv, @NonNull SimpleDraweeView sdFesta,
      @NonNull TextView tvSoldOut, @NonNull AdIconView vAdIcon, @NonNull View vAdultOverlay,
      @NonNull View vBtnDivider, @NonNull RankingViewSsg vRankingNew) {
    this.rootView = rootView;
    this.avvRepMedia = avvRepMedia;
    this.brBtn = brBtn;
    this.btnInStockAlarm = btnInStockAlarm;
    this.btnSelverel = btnSelverel;
    this.btnReplaceItem = btnReplaceItem;
    this.cbCheckPm = cbCheckPm;
    this.llSoldOut = llSoldOut;
    this.rvTopMarkMv = rvTopMarkMv;
    this.sdFesta = sdFesta;
    this.tvSoldOut = tvSoldOut;
    this.vAdIcon = vAdIcon;
    this.vAdultOverlay = vAdultOverlay;
    this.vBtnDivider = vBtnDivider;
    this.vRankingNew = vRankingNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This layout can only be inflated straight into a parent. The two-argument inflate attaches to
   * parent and returns parent, so bind searches parent's subtree.
   */
  @NonNull
  public static ProdUnitMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with a named
    // exception before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, with a non-null parent, it is the parent itself.
    inflater.inflate(LayoutIds.prod_unit_ssg_media_view, parent);
    // bind receives the parent, so lookups run over all of parent's children, not only the views
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static ProdUnitMediaViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Fourteen lookups run in field order. The first null breaks out with id still holding that
    // view's id, so the error names only the first missing view.
    missingId: {
      id = ViewIds.avvRepMedia;
      // Each cast relies on the layout declaring this id with a compatible type. A mismatch throws
      // ClassCastException rather than the missing-view error.
      AutoVideoView avvRepMedia = (AutoVideoView) ViewBindings.findChildViewById(rootView, id);
      if (avvRepMedia == null) {
        break missingId;
      }

      id = ViewIds.brBtn;
      Barrier brBtn = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (brBtn == null) {
        break missingId;
      }

      id = ViewIds.btnInStockAlarm;
      FrameLayout btnInStockAlarm = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnInStockAlarm == null) {
        break missingId;
      }

      id = ViewIds.btnSelverel;
      SelverelButton btnSelverel = (SelverelButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSelverel == null) {
        break missingId;
      }

      id = ViewIds.btnReplaceItem;
      FrameLayout btnReplaceItem = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceItem == null) {
        break missingId;
      }

      id = ViewIds.cbCheckPm;
      CheckBoxComponent cbCheckPm = (CheckBoxComponent) ViewBindings.findChildViewById(rootView, id);
      if (cbCheckPm == null) {
        break missingId;
      }

      id = ViewIds.llSoldOut;
      LinearLayout llSoldOut = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSoldOut == null) {
        break missingId;
      }

      id = ViewIds.rvTopMarkMv;
      ProdUnitTopBenefitView rvTopMarkMv = (ProdUnitTopBenefitView) ViewBindings.findChildViewById(rootView, id);
      if (rvTopMarkMv == null) {
        break missingId;
      }

      id = ViewIds.sdFesta;
      SimpleDraweeView sdFesta = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (sdFesta == null) {
        break missingId;
      }

      id = ViewIds.tvSoldOut;
      TextView tvSoldOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = ViewIds.vAdIcon;
      AdIconView vAdIcon = (AdIconView) ViewBindings.findChildViewById(rootView, id);
      if (vAdIcon == null) {
        break missingId;
      }

      id = ViewIds.vAdultOverlay;
      // Plain View fields such as this one and the divider are not cast, so a view of any type
      // carrying the id satisfies them.
      View vAdultOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vAdultOverlay == null) {
        break missingId;
      }

      id = ViewIds.vBtnDivider;
      View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      id = ViewIds.vRankingNew;
      RankingViewSsg vRankingNew = (RankingViewSsg) ViewBindings.findChildViewById(rootView, id);
      if (vRankingNew == null) {
        break missingId;
      }

      // rootView is passed without a cast because the root is whatever view was given, not a fixed
      // layout type.
      return new ProdUnitMediaViewBinding(rootView, avvRepMedia, brBtn, btnInStockAlarm,
          btnSelverel, btnReplaceItem, cbCheckPm, llSoldOut, rvTopMarkMv, sdFesta, tvSoldOut,
          vAdIcon, vAdultOverlay, vBtnDivider, vRankingNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
