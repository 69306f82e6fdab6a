/*
 * Binds the floating app bar container layout. inflate builds the ConstraintLayout tree and passes
 * its root to bind, which looks up sixteen required children by id and packs them with the root
 * into one holder. The children are eleven custom app bar views plus five Space views named as
 * anchors. bind checks them in a fixed order and stops at the first one that is absent, turning
 * its resource id into a name for the thrown NullPointerException. bind therefore only constructs
 * a holder when every lookup has succeeded.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.appbar.view.AppBarViewAi;
import com.tool.appbar.view.AppBarViewBack;
import com.tool.appbar.view.AppBarViewEvent;
import com.tool.appbar.view.AppBarViewFilter;
import com.tool.appbar.view.AppBarViewGroceryWriting;
import com.tool.appbar.view.AppBarViewGroupEvent;
import com.tool.appbar.view.AppBarViewLive;
import com.tool.appbar.view.AppBarViewProgress;
import com.tool.appbar.view.AppBarViewProgressTooltip;
import com.tool.appbar.view.AppBarViewServiceEvent;
import com.tool.appbar.view.AppBarViewTop;

/**
 * Every field is public and final: the constructor sets each one once and it is never reassigned,
 * so a holder keeps exactly the views it was bound with.
 */
public final class AppBarFloatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarViewAi appbarFloatingAi;

  @NonNull
  public final AppBarViewGroceryWriting appbarFloatingGroceryWriting;

  @NonNull
  public final AppBarViewGroupEvent appbarFloatingGroup;

  @NonNull
  public final AppBarViewLive appbarFloatingLive;

  @NonNull
  public final AppBarViewServiceEvent appbarFloatingService;

  @NonNull
  public final AppBarViewEvent btnEvent;

  @NonNull
  public final AppBarViewTop layoutAppbarTop;

  @NonNull
  public final AppBarViewBack layoutBack;

  @NonNull
  public final AppBarViewFilter layoutFilter;

  /**
   * The five Space fields are found by id like the other views; this class only stores them.
   */
  @NonNull
  public final Space sBackAnchor;

  @NonNull
  public final Space sEventAnchor;

  @NonNull
  public final Space sLiveAnchor;

  @NonNull
  public final Space sProgressAnchor;

  @NonNull
  public final Space sTopAnchor;

  @NonNull
  public final AppBarViewProgress vFloatingProgress;

  @NonNull
  public final AppBarViewProgressTooltip vFloatingProgressTooltip;

  public AppBarFloatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarViewAi appbarFloatingAi,
      @NonNull AppBarViewGroceryWriting appbarFloatingGroceryWriting,
      @NonNull AppBarViewGroupEvent appbarFloatingGroup,
      @NonNull AppBarViewLive appbarFloatingLive,
      @NonNull AppBarViewServiceEvent appbarFloatingService, @NonNull AppBarViewEvent btnEvent,
      @NonNull AppBarViewTop layoutAppbarTop, @NonNull AppBarViewBack layoutBack,
      @NonNull AppBarViewFilter layoutFilter, @NonNull Space sBackAnchor,
      @NonNull Space sEventAnchor, @NonNull Space sLiveAnchor, @NonNull Space sProgressAnchor,
      @NonNull Space sTopAnchor, @NonNull AppBarViewProgress vFloatingProgress,
      @NonNull AppBarViewProgressTooltip vFloatingProgressTooltip) {
    // Stores the views without checking them; bind is the path that guarantees each argument was
    // actually found.
    this.rootView = rootView;
    this.appbarFloatingAi = appbarFloatingAi;
    this.appbarFloatingGroceryWriting = appbarFloatingGroceryWriting;
    this.appbarFloatingGroup = appbarFloatingGroup;
    this.appbarFloatingLive = appbarFloatingLive;
    this.appbarFloatingService = appbarFloatingService;
    this.btnEvent = btnEvent;
    this.layoutAppbarTop = layoutAppbarTop;
    this.layoutBack = layoutBack;
    this.layoutFilter = layoutFilter;
    this.sBackAnchor = sBackAnchor;
    this.sEventAnchor = sEventAnchor;
    this.sLiveAnchor = sLiveAnchor;
    this.sProgressAnchor = sProgressAnchor;
    this.sTopAnchor = sTopAnchor;
    this.vFloatingProgress = vFloatingProgress;
    this.vFloatingProgressTooltip = vFloatingProgressTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so a given parent only supplies layout params. The view is
    // added by hand afterward, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.common_view_appbar_floating_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child surfaces as an exception even though the view
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AppBarFloatingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      // Each step writes id before searching and breaks on null, so the order of these steps
      // decides which id is reported when several views are absent.
      id = ViewIds.appbar_floating_ai;
      AppBarViewAi appbarFloatingAi = ViewBindings.findChildViewById(rootView, id);
      if (appbarFloatingAi == null) {
        break missingId;
      }

      id = ViewIds.appbar_floating_grocery_writing;
      AppBarViewGroceryWriting appbarFloatingGroceryWriting = ViewBindings.findChildViewById(rootView, id);
      if (appbarFloatingGroceryWriting == null) {
        break missingId;
      }

      id = ViewIds.appbar_floating_group;
      AppBarViewGroupEvent appbarFloatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (appbarFloatingGroup == null) {
        break missingId;
      }

      id = ViewIds.appbar_floating_live;
      AppBarViewLive appbarFloatingLive = ViewBindings.findChildViewById(rootView, id);
      if (appbarFloatingLive == null) {
        break missingId;
      }

      id = ViewIds.appbar_floating_service;
      AppBarViewServiceEvent appbarFloatingService = ViewBindings.findChildViewById(rootView, id);
      if (appbarFloatingService == null) {
        break missingId;
      }

      id = ViewIds.btnEvent;
      AppBarViewEvent btnEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEvent == null) {
        break missingId;
      }

      id = ViewIds.layout_appbar_top;
      AppBarViewTop layoutAppbarTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbarTop == null) {
        break missingId;
      }

      // For example, if layout_back is absent, the eight lookups above succeed and id is left as
      // ViewIds.layout_back. The break then skips every later lookup and the constructor.
      id = ViewIds.layout_back;
      AppBarViewBack layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = ViewIds.layout_filter;
      AppBarViewFilter layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = ViewIds.sBackAnchor;
      Space sBackAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sBackAnchor == null) {
        break missingId;
      }

      id = ViewIds.sEventAnchor;
      Space sEventAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sEventAnchor == null) {
        break missingId;
      }

      id = ViewIds.sLiveAnchor;
      Space sLiveAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sLiveAnchor == null) {
        break missingId;
      }

      id = ViewIds.sProgressAnchor;
      Space sProgressAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sProgressAnchor == null) {
        break missingId;
      }

      id = ViewIds.sTopAnchor;
      Space sTopAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sTopAnchor == null) {
        break missingId;
      }

      id = ViewIds.vFloatingProgress;
      AppBarViewProgress vFloatingProgress = ViewBindings.findChildViewById(rootView, id);
      if (vFloatingProgress == null) {
        break missingId;
      }

      id = ViewIds.vFloatingProgressTooltip;
      AppBarViewProgressTooltip vFloatingProgressTooltip = ViewBindings.findChildViewById(rootView, id);
      if (vFloatingProgressTooltip == null) {
        break missingId;
      }

      // This point is reached only when all sixteen lookups returned non-null. The root cast fails
      // with ClassCastException if the inflated root is not a ConstraintLayout.
      return new AppBarFloatingBinding((ConstraintLayout) rootView, appbarFloatingAi,
          appbarFloatingGroceryWriting, appbarFloatingGroup, appbarFloatingLive,
          appbarFloatingService, btnEvent, layoutAppbarTop, layoutBack, layoutFilter, sBackAnchor,
          sEventAnchor, sLiveAnchor, sProgressAnchor, sTopAnchor, vFloatingProgress,
          vFloatingProgressTooltip);
    }
    // This point is reached only by a break. getResourceName turns the numeric id into its
    // resource name for the message, and throws Resources.NotFoundException itself if the id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
