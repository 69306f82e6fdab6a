/*
 * Binds the planshop contents layout, a ConstraintLayout root with fourteen required child views,
 * to typed fields. inflate builds the layout from LayoutIds.item_abcmm_planshop_contents and hands
 * it to bind. bind looks up each child by id in a fixed order and, once all are found, passes them
 * with the root to the constructor. If any lookup returns null, construction is abandoned and a
 * NullPointerException names the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.ad.AdIconView;
import com.video.view.AutoVideoView;

/**
 * Use this class to access view elements by id
 */
public final class ItemPlanshopContentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cBody;

  @NonNull
  public final Group grLink;

  @NonNull
  public final AutoVideoView layoutVideo;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceBetween;

  @NonNull
  public final AdIconView tvAdvertise;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvSubTxt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomDivider;

  @NonNull
  public final View vLinkDivider;

  @NonNull
  public final View vOverlay;

  @NonNull
  public final View vOverlay2;

  /**
   * Stores the views as given and checks nothing; bind is the path that guarantees every argument
   * is non-null.
   */
  public ItemPlanshopContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cBody, @NonNull Group grLink,
      @NonNull AutoVideoView layoutVideo, @NonNull RecyclerView rvItemList, @NonNull Space space,
      @NonNull Space spaceBetween, @NonNull AdIconView tvAdvertise, @NonNull TextView tvLink,
      @NonNull TextView tvSubTxt, @NonNull TextView tvTitle, @NonNull View vBottomDivider,
      @NonNull View vLinkDivider, @NonNull View vOverlay, @NonNull View vOverlay2) {
    this.rootView = rootView;
    this.cBody = cBody;
    this.grLink = grLink;
    this.layoutVideo = layoutVideo;
    this.rvItemList = rvItemList;
    this.space = space;
    this.spaceBetween = spaceBetween;
    this.tvAdvertise = tvAdvertise;
    this.tvLink = tvLink;
    this.tvSubTxt = tvSubTxt;
    this.tvTitle = tvTitle;
    this.vBottomDivider = vBottomDivider;
    this.vLinkDivider = vLinkDivider;
    this.vOverlay = vOverlay;
    this.vOverlay2 = vOverlay2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanshopContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanshopContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. The view is attached just below when
    // attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(LayoutIds.item_abcmm_planshop_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanshopContentsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      // Each step sets id before searching, in declaration order, and the first missing view stops
      // the search, so later views are never looked up. For example, if tvLink is absent, id is
      // ViewIds.tvLink at the break and the message names that resource.
      id = ViewIds.cBody;
      ConstraintLayout cBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cBody == null) {
        break missingId;
      }

      id = ViewIds.grLink;
      Group grLink = (Group) ViewBindings.findChildViewById(rootView, id);
      if (grLink == null) {
        break missingId;
      }

      id = ViewIds.layoutVideo;
      // Found views are cast to their declared types, so a view of another class under the same id
      // throws ClassCastException here rather than returning null.
      AutoVideoView layoutVideo = (AutoVideoView) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = ViewIds.rvItemList;
      RecyclerView rvItemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvItemList == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The resource id is space_between while the field is spaceBetween, so the lookup must use
      // the resource name.
      id = ViewIds.space_between;
      Space spaceBetween = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBetween == null) {
        break missingId;
      }

      id = ViewIds.tvAdvertise;
      AdIconView tvAdvertise = (AdIconView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertise == null) {
        break missingId;
      }

      id = ViewIds.tvLink;
      TextView tvLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = ViewIds.tvSubTxt;
      TextView tvSubTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTxt == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last four views are kept as plain View, so no cast is made.
      id = ViewIds.vBottomDivider;
      View vBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBottomDivider == null) {
        break missingId;
      }

      id = ViewIds.vLinkDivider;
      View vLinkDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLinkDivider == null) {
        break missingId;
      }

      id = ViewIds.vOverlay;
      View vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      id = ViewIds.vOverlay2;
      View vOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root itself is cast to
      // ConstraintLayout.
      return new ItemPlanshopContentsBinding((ConstraintLayout) rootView, cBody, grLink,
          layoutVideo, rvItemList, space, spaceBetween, tvAdvertise, tvLink, tvSubTxt, tvTitle,
          vBottomDivider, vLinkDivider, vOverlay, vOverlay2);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
