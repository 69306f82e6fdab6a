/*
 * Holds typed references to the sixteen child views of the mall_item layout, among them library
 * image views and the ButtonComponent and LabelComponent types, so callers reach each one as a
 * field. Each inflate overload creates the tree and passes it to bind, which checks every id in a
 * fixed order and either builds the binding or throws NullPointerException naming the first absent
 * view. The single-argument inflate attaches nothing and has no parent. Fields are final, set once
 * in the private constructor and never reassigned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;

/**
 * Binding for R.layout.mall_item; bind returns one only if every child view below is found.
 */
public final class MallItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to FrameLayout only after all sixteen
   * lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field must hold a view of exactly its declared class or a subclass. A view of another
   * class under the same id makes the assignment in bind throw ClassCastException rather than
   * break to the missing-view path.
   */
  @NonNull
  public final ButtonComponent bcShare;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final TextView tvBanrBar;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final TextView tvMallDiv;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LabelComponent lcB2bItem;

  @NonNull
  public final LabelComponent lcTimeDeal;

  @NonNull
  public final ImageView ivInfo;

  /**
   * SimpleDraweeView is a library view, so the layout must declare that class, or a subclass, for
   * sdDelivery, sdvMembership and sdvMall.
   */
  @NonNull
  public final SimpleDraweeView sdDelivery;

  @NonNull
  public final TextView tvEtcInfo;

  @NonNull
  public final ConstraintLayout clEtcInfo;

  @NonNull
  public final SimpleDraweeView sdvMembership;

  @NonNull
  public final SimpleDraweeView sdvMall;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind calls it only after each of the sixteen views has been found non-null, so every
   * public field is non-null.
   */
  private MallItemBinding(@NonNull FrameLayout rootView, @NonNull ButtonComponent bcShare, @NonNull ImageView ivShop, @NonNull ConstraintLayout clBanner, @NonNull TextView tvBanrBar, @NonNull TextView tvMall, @NonNull TextView tvMallDiv, @NonNull ConstraintLayout clContainer, @NonNull LabelComponent lcB2bItem, @NonNull LabelComponent lcTimeDeal, @NonNull ImageView ivInfo, @NonNull SimpleDraweeView sdDelivery, @NonNull TextView tvEtcInfo, @NonNull ConstraintLayout clEtcInfo, @NonNull SimpleDraweeView sdvMembership, @NonNull SimpleDraweeView sdvMall, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bcShare = bcShare;
    this.ivShop = ivShop;
    this.clBanner = clBanner;
    this.tvBanrBar = tvBanrBar;
    this.tvMall = tvMall;
    this.tvMallDiv = tvMallDiv;
    this.clContainer = clContainer;
    this.lcB2bItem = lcB2bItem;
    this.lcTimeDeal = lcTimeDeal;
    this.ivInfo = ivInfo;
    this.sdDelivery = sdDelivery;
    this.tvEtcInfo = tvEtcInfo;
    this.clEtcInfo = clEtcInfo;
    this.sdvMembership = sdvMembership;
    this.sdvMall = sdvMall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.mall_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Checks run top to bottom and stop at the first null. If sdDelivery is absent, the ten
      // views from bcShare to ivInfo are found first, id then holds R.id.sdDelivery, and tvEtcInfo
      // through tvTitle are never looked up even if they are also absent.
      id = R.id.bcShare;
      // findChildViewById searches the subtrees of the root's children, not the root view itself.
      // A root that is not a ViewGroup returns null here, so bcShare is the id reported.
      ButtonComponent bcShare = ViewBindings.findChildViewById(rootView, id);
      if (bcShare == null) {
        break missingId;
      }

      id = R.id.ivShop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.tvBanrBar;
      TextView tvBanrBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBanrBar == null) {
        break missingId;
      }

      id = R.id.tvMall;
      TextView tvMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tvMallDiv;
      TextView tvMallDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvMallDiv == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // LabelComponent, like ButtonComponent above, comes from a component library. The layout
      // must use that class, or a subclass, for lcB2bItem and lcTimeDeal, or the assignment fails
      // with ClassCastException.
      id = R.id.lcB2bItem;
      LabelComponent lcB2bItem = ViewBindings.findChildViewById(rootView, id);
      if (lcB2bItem == null) {
        break missingId;
      }

      id = R.id.lcTimeDeal;
      LabelComponent lcTimeDeal = ViewBindings.findChildViewById(rootView, id);
      if (lcTimeDeal == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // Prefixed sd, unlike sdvMembership and sdvMall, but it is looked up by R.id.sdDelivery as
      // it stands.
      id = R.id.sdDelivery;
      SimpleDraweeView sdDelivery = ViewBindings.findChildViewById(rootView, id);
      if (sdDelivery == null) {
        break missingId;
      }

      id = R.id.tvEtcInfo;
      TextView tvEtcInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEtcInfo == null) {
        break missingId;
      }

      id = R.id.clEtcInfo;
      ConstraintLayout clEtcInfo = ViewBindings.findChildViewById(rootView, id);
      if (clEtcInfo == null) {
        break missingId;
      }

      id = R.id.sdvMembership;
      SimpleDraweeView sdvMembership = ViewBindings.findChildViewById(rootView, id);
      if (sdvMembership == null) {
        break missingId;
      }

      id = R.id.sdvMall;
      SimpleDraweeView sdvMall = ViewBindings.findChildViewById(rootView, id);
      if (sdvMall == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All sixteen views were found. The cast comes after the lookups, so a root of another class
      // that holds every id fails here with ClassCastException, not with the missing-view message.
      return new MallItemBinding((FrameLayout) rootView, bcShare, ivShop, clBanner, tvBanrBar, tvMall, tvMallDiv, clContainer, lcB2bItem, lcTimeDeal, ivInfo, sdDelivery, tvEtcInfo, clEtcInfo, sdvMembership, sdvMall, tvTitle);
    }
    // Only a break from the block reaches this line. id holds the first absent view's id, and
    // getResourceName expands it to a name such as package:id/tvTitle for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
