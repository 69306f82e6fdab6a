/*
 * Holds typed references to the seventeen child views of the product media layout, plus the view
 * they were found under. bind looks up every child by id, in field order, and stops at the first
 * one that is absent, reporting its resource name in a NullPointerException. inflate adds the
 * layout's content straight into the given parent and binds that parent, so the binding's root is
 * the caller's container rather than a newly created view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.selverel.SelverelButton;
import com.minolio.feature.product.unit.view.ranking.RankingViewEmall;
import com.tool.ad.AdIconView;
import com.tool.component.ButtonComponent;
import com.tool.component.CheckBoxComponent;
import com.video.view.AutoVideoView;

/**
 * 상품 미디어 영역 뷰(layout.prod_unit_em_media_view)
 */
public final class ProdUnitEmMediaViewBinding implements ViewBinding {
  /**
   * This is the view the children were searched under; after inflate it is the parent that was
   * passed in.
   */
  @NonNull
  public final View rootView;

  /**
   * 대표 미디어 비디오 뷰
   */
  @NonNull
  public final AutoVideoView avvRepMedia;

  /**
   * 입고알림버튼
   */
  @NonNull
  public final ButtonComponent btnInStockAlarm;

  /**
   * Selverel 버튼
   */
  @NonNull
  public final SelverelButton btnSelverel;

  /**
   * 품절상품 교체상품보기버튼
   */
  @NonNull
  public final ButtonComponent btnReplaceItem;

  /**
   * 장바구니버튼
   */
  @NonNull
  public final CartButton btnSoldOutCart;

  /**
   * PM 선택 체크박스
   */
  @NonNull
  public final CheckBoxComponent cbCheckPm;

  /**
   * 장바구니 버튼 그룹
   */
  @NonNull
  public final Group gpBtnCart;

  /**
   * 마크 영역 뷰
   */
  @NonNull
  public final ProdUnitBottomBenefitView rvTopMarkMv;

  /**
   * 버튼 패널 영역
   */
  @NonNull
  public final Space sBtnPanel;

  /**
   * 품절버튼 갭 영역
   */
  @NonNull
  public final Space sSoldOutBtn;

  /**
   * 페스타 이미지
   */
  @NonNull
  public final SimpleDraweeView sdFesta;

  /**
   * 품절 텍스트
   */
  @NonNull
  public final TextView tvSoldOut;

  /**
   * 광고 아이콘
   */
  @NonNull
  public final AdIconView vAdIcon;

  /**
   * 성인이미지 오버레이
   */
  @NonNull
  public final View vAdultOverlay;

  /**
   * 랭킹 뷰
   */
  @NonNull
  public final RankingViewEmall vRankingNew;

  /**
   * 품절 버튼 뷰
   */
  @NonNull
  public final View vSoldOutBtn;

  /**
   * 품절처리된 상품 이미지 dim view
   */
  @NonNull
  public final View vSoldOutDim;

  /**
   * Only stores the references. Checking that each view exists is left to bind, so direct callers
   * must pass views that are already resolved.
   */
  public ProdUnitEmMediaViewBinding(@NonNull View rootView,
      @NonNull AutoVideoView avvRepMedia, @NonNull ButtonComponent btnInStockAlarm,
      @NonNull SelverelButton btnSelverel, @NonNull ButtonComponent btnReplaceItem,
      @NonNull CartButton btnSoldOutCart, @NonNull CheckBoxComponent cbCheckPm,
      @NonNull Group gpBtnCart, @NonNull ProdUnitBottomBenefitView rvTopMarkMv,
      @NonNull Space sBtnPanel, @NonNull Space sSoldOutBtn, @NonNull SimpleDraweeView sdFesta,
      @NonNull TextView tvSoldOut, @NonNull AdIconView vAdIcon, @NonNull View vAdultOverlay,
      @NonNull RankingViewEmall vRankingNew, @NonNull View vSoldOutBtn,
      @NonNull View vSoldOutDim) {
    this.rootView = rootView;
    this.avvRepMedia = avvRepMedia;
    this.btnInStockAlarm = btnInStockAlarm;
    this.btnSelverel = btnSelverel;
    this.btnReplaceItem = btnReplaceItem;
    this.btnSoldOutCart = btnSoldOutCart;
    this.cbCheckPm = cbCheckPm;
    this.gpBtnCart = gpBtnCart;
    this.rvTopMarkMv = rvTopMarkMv;
    this.sBtnPanel = sBtnPanel;
    this.sSoldOutBtn = sSoldOutBtn;
    this.sdFesta = sdFesta;
    this.tvSoldOut = tvSoldOut;
    this.vAdIcon = vAdIcon;
    this.vAdultOverlay = vAdultOverlay;
    this.vRankingNew = vRankingNew;
    this.vSoldOutBtn = vSoldOutBtn;
    this.vSoldOutDim = vSoldOutDim;
  }

  /**
   * Returns the stored root as is. After inflate, this is the caller's parent container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Every lookup must succeed before a binding is built, so a layout variant that lacks any one of
   * these ids fails here rather than later. A view of the wrong class also fails here: the generic
   * lookup result is cast on assignment and throws ClassCastException.
   */
  @NonNull
  public static ProdUnitEmMediaViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last id tried is still in scope for the error
    // message after a break.
    int id;
    missingId: {
      // The lookups run in field order, which decides which id gets reported. For example, if both
      // btnSelverel and vSoldOutDim are absent, the loop stops at btnSelverel and only that name
      // appears in the message.
      id = ViewIds.avvRepMedia;
      AutoVideoView avvRepMedia = ViewBindings.findChildViewById(rootView, id);
      if (avvRepMedia == null) {
        break missingId;
      }

      id = ViewIds.btnInStockAlarm;
      ButtonComponent btnInStockAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnInStockAlarm == null) {
        break missingId;
      }

      id = ViewIds.btnSelverel;
      SelverelButton btnSelverel = ViewBindings.findChildViewById(rootView, id);
      if (btnSelverel == null) {
        break missingId;
      }

      id = ViewIds.btnReplaceItem;
      ButtonComponent btnReplaceItem = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceItem == null) {
        break missingId;
      }

      id = ViewIds.btnSoldOutCart;
      CartButton btnSoldOutCart = ViewBindings.findChildViewById(rootView, id);
      if (btnSoldOutCart == null) {
        break missingId;
      }

      id = ViewIds.cbCheckPm;
      CheckBoxComponent cbCheckPm = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckPm == null) {
        break missingId;
      }

      id = ViewIds.gpBtnCart;
      // A constraint Group is itself a View, so it is found by id like the other children.
      Group gpBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (gpBtnCart == null) {
        break missingId;
      }

      id = ViewIds.rvTopMarkMv;
      ProdUnitBottomBenefitView rvTopMarkMv = ViewBindings.findChildViewById(rootView, id);
      if (rvTopMarkMv == null) {
        break missingId;
      }

      id = ViewIds.sBtnPanel;
      Space sBtnPanel = ViewBindings.findChildViewById(rootView, id);
      if (sBtnPanel == null) {
        break missingId;
      }

      id = ViewIds.sSoldOutBtn;
      Space sSoldOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (sSoldOutBtn == null) {
        break missingId;
      }

      id = ViewIds.sdFesta;
      SimpleDraweeView sdFesta = ViewBindings.findChildViewById(rootView, id);
      if (sdFesta == null) {
        break missingId;
      }

      id = ViewIds.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = ViewIds.vAdIcon;
      AdIconView vAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAdIcon == null) {
        break missingId;
      }

      id = ViewIds.vAdultOverlay;
      // Declared as plain View, so any view class with this id passes.
      View vAdultOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vAdultOverlay == null) {
        break missingId;
      }

      id = ViewIds.vRankingNew;
      RankingViewEmall vRankingNew = ViewBindings.findChildViewById(rootView, id);
      if (vRankingNew == null) {
        break missingId;
      }

      id = ViewIds.vSoldOutBtn;
      View vSoldOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (vSoldOutBtn == null) {
        break missingId;
      }

      id = ViewIds.vSoldOutDim;
      View vSoldOutDim = ViewBindings.findChildViewById(rootView, id);
      if (vSoldOutDim == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new ProdUnitEmMediaViewBinding(rootView, avvRepMedia, btnInStockAlarm, btnSelverel,
          btnReplaceItem, btnSoldOutCart, cbCheckPm, gpBtnCart, rvTopMarkMv, sBtnPanel,
          sSoldOutBtn, sdFesta, tvSoldOut, vAdIcon, vAdultOverlay, vRankingNew, vSoldOutBtn,
          vSoldOutDim);
    }
    // getResourceName gives the full "package:type/entry" name for the id that failed. That is
    // easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike a plain inflate, this overload has no attach flag, because the layout is always placed
   * inside parent.
   */
  @NonNull
  public static ProdUnitEmMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but a Java caller can still pass null. This check makes
    // that fail at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent.
    inflater.inflate(LayoutIds.prod_unit_em_media_view, parent);
    // Binding on parent means the child lookups search parent's subtree, and getRoot later returns
    // parent itself.
    return ProdUnitEmMediaViewBinding.bind(parent);
  }
}
