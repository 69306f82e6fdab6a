/*
 * Binds the item_t_talk_vote_swipe layout to typed references for its nineteen child views plus
 * the ConstraintLayout root. Either inflate overload inflates the layout without attaching it,
 * optionally adds it to the parent, and then delegates to bind. bind looks up each child by id in
 * a fixed order and builds the holder only when every lookup succeeds. A missing view ends binding
 * with a NullPointerException that names that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.indicator.CirclePageIndicator;

/**
 * Every field is final and set once by the constructor. All are annotated non-null, which bind
 * guarantees by checking each lookup first.
 */
public final class TalkVoteSwipeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent bcMore;

  @NonNull
  public final CirclePageIndicator cpIndicator;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Group grSurvey;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final Space sMiddle1;

  /**
   * Typed as a plain View, unlike the Space fields around it, so bind accepts any view type under
   * this id.
   */
  @NonNull
  public final View sMiddle2;

  @NonNull
  public final Space sTop;

  @NonNull
  public final SimpleDraweeView sdvBgImg;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMainTitle1;

  @NonNull
  public final AppCompatTextView tvMainTitle2;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvSurveyCnt;

  @NonNull
  public final AppCompatTextView tvVoteTitle;

  @NonNull
  public final View vClickLayer;

  @NonNull
  public final View vDot;

  @NonNull
  public final ViewPager2 vpVoteList;

  /**
   * Stores the given references without checking them, so callers other than bind must supply the
   * matching views themselves.
   */
  public TalkVoteSwipeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent bcMore, @NonNull CirclePageIndicator cpIndicator,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull Group grSurvey,
      @NonNull Space sMiddle, @NonNull Space sMiddle1, @NonNull View sMiddle2,
      @NonNull Space sTop, @NonNull SimpleDraweeView sdvBgImg, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvMainTitle1, @NonNull AppCompatTextView tvMainTitle2,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvSurveyCnt,
      @NonNull AppCompatTextView tvVoteTitle, @NonNull View vClickLayer, @NonNull View vDot,
      @NonNull ViewPager2 vpVoteList) {
    this.rootView = rootView;
    this.bcMore = bcMore;
    this.cpIndicator = cpIndicator;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.grSurvey = grSurvey;
    this.sMiddle = sMiddle;
    this.sMiddle1 = sMiddle1;
    this.sMiddle2 = sMiddle2;
    this.sTop = sTop;
    this.sdvBgImg = sdvBgImg;
    this.tvDate = tvDate;
    this.tvMainTitle1 = tvMainTitle1;
    this.tvMainTitle2 = tvMainTitle2;
    this.tvSubTitle = tvSubTitle;
    this.tvSurveyCnt = tvSurveyCnt;
    this.tvVoteTitle = tvVoteTitle;
    this.vClickLayer = vClickLayer;
    this.vDot = vDot;
    this.vpVoteList = vpVoteList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to the constructor, which bind obtains by casting the
    // inflated view.
    return rootView;
  }

  @NonNull
  public static TalkVoteSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so
    // layout_ attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkVoteSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the parent available for layout
    // params, while attachment follows the caller's flag.
    View root = inflater.inflate(LayoutIds.item_t_talk_vote_swipe, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing child surfaces only after the view has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static TalkVoteSwipeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are missing; bcMore is
      // checked first.
      id = ViewIds.bcMore;
      ButtonComponent bcMore = ViewBindings.findChildViewById(rootView, id);
      if (bcMore == null) {
        break missingId;
      }

      id = ViewIds.cpIndicator;
      CirclePageIndicator cpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cpIndicator == null) {
        break missingId;
      }

      id = ViewIds.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = ViewIds.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = ViewIds.grSurvey;
      Group grSurvey = ViewBindings.findChildViewById(rootView, id);
      if (grSurvey == null) {
        break missingId;
      }

      id = ViewIds.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      id = ViewIds.sMiddle1;
      Space sMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle1 == null) {
        break missingId;
      }

      id = ViewIds.sMiddle2;
      View sMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle2 == null) {
        break missingId;
      }

      id = ViewIds.sTop;
      Space sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = ViewIds.sdvBgImg;
      SimpleDraweeView sdvBgImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvBgImg == null) {
        break missingId;
      }

      id = ViewIds.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle1;
      AppCompatTextView tvMainTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle2;
      AppCompatTextView tvMainTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle2 == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSurveyCnt;
      AppCompatTextView tvSurveyCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyCnt == null) {
        break missingId;
      }

      id = ViewIds.tvVoteTitle;
      AppCompatTextView tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      id = ViewIds.vClickLayer;
      View vClickLayer = ViewBindings.findChildViewById(rootView, id);
      if (vClickLayer == null) {
        break missingId;
      }

      id = ViewIds.vDot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all nineteen references are non-null.
      id = ViewIds.vpVoteList;
      ViewPager2 vpVoteList = ViewBindings.findChildViewById(rootView, id);
      if (vpVoteList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TalkVoteSwipeItemBinding((ConstraintLayout) rootView, bcMore, cpIndicator, glLeft,
          glRight, grSurvey, sMiddle, sMiddle1, sMiddle2, sTop, sdvBgImg, tvDate, tvMainTitle1,
          tvMainTitle2, tvSubTitle, tvSurveyCnt, tvVoteTitle, vClickLayer, vDot, vpVoteList);
    }
    // For example, if bcMore is found but cpIndicator is not, id still holds ViewIds.cpIndicator,
    // and that resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that catch binding failures must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
