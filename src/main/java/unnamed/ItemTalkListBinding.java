/*
 * Binds a list-item layout to typed, final, non-null references to each of its id'd child views.
 * inflate inflates the layout without attaching it, adds the root to the parent only when asked,
 * and hands it to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. It builds the binding only after every
 * lookup succeeds, casting the root to ConstraintLayout, which getRoot then returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;
import com.tool.component.LabelComponent;

/**
 * Instances are meant to come from bind, which checks every view first; the public constructor
 * stores whatever it is given without checks.
 */
public final class ItemTalkListBinding implements ViewBinding {
  /**
   * The inflated layout root itself; bind fills it by casting the given view to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers, guidelines, spaces and the Flow helper are bound like the visible views, so a layout
   * missing any of them also fails in bind.
   */
  @NonNull
  public final Barrier bBottom;

  @NonNull
  public final Barrier bTop;

  @NonNull
  public final ButtonComponent bcLike;

  @NonNull
  public final ButtonComponent bcReply;

  @NonNull
  public final ButtonComponent bcVote;

  @NonNull
  public final Flow flowContainer;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final IconComponent icImgMore;

  @NonNull
  public final LabelComponent lcBadge;

  @NonNull
  public final LabelComponent lcCustomBadge;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final Space sHMiddle;

  @NonNull
  public final SimpleDraweeView sdvItemImg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  public ItemTalkListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bBottom,
      @NonNull Barrier bTop, @NonNull ButtonComponent bcLike, @NonNull ButtonComponent bcReply,
      @NonNull ButtonComponent bcVote, @NonNull Flow flowContainer, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Guideline glTop, @NonNull IconComponent icImgMore,
      @NonNull LabelComponent lcBadge, @NonNull LabelComponent lcCustomBadge,
      @NonNull Space sBottom, @NonNull Space sHMiddle, @NonNull SimpleDraweeView sdvItemImg,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvMainTitle) {
    this.rootView = rootView;
    this.bBottom = bBottom;
    this.bTop = bTop;
    this.bcLike = bcLike;
    this.bcReply = bcReply;
    this.bcVote = bcVote;
    this.flowContainer = flowContainer;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.icImgMore = icImgMore;
    this.lcBadge = lcBadge;
    this.lcCustomBadge = lcCustomBadge;
    this.sBottom = sBottom;
    this.sHMiddle = sHMiddle;
    this.sdvItemImg = sdvItemImg;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemTalkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand keeps the returned view the
    // layout root, which bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_t_talk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eighteen children in declaration order, searching under rootView; the root must
   * be a ConstraintLayout, or the cast fails once all lookups have passed.
   */
  @NonNull
  public static ItemTalkListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed.
      id = ViewIds.bBottom;
      Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

      id = ViewIds.bTop;
      Barrier bTop = ViewBindings.findChildViewById(rootView, id);
      if (bTop == null) {
        break missingId;
      }

      id = ViewIds.bcLike;
      ButtonComponent bcLike = ViewBindings.findChildViewById(rootView, id);
      if (bcLike == null) {
        break missingId;
      }

      id = ViewIds.bcReply;
      ButtonComponent bcReply = ViewBindings.findChildViewById(rootView, id);
      if (bcReply == null) {
        break missingId;
      }

      id = ViewIds.bcVote;
      ButtonComponent bcVote = ViewBindings.findChildViewById(rootView, id);
      if (bcVote == null) {
        break missingId;
      }

      id = ViewIds.flowContainer;
      Flow flowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowContainer == null) {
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

      id = ViewIds.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = ViewIds.icImgMore;
      IconComponent icImgMore = ViewBindings.findChildViewById(rootView, id);
      if (icImgMore == null) {
        break missingId;
      }

      id = ViewIds.lcBadge;
      LabelComponent lcBadge = ViewBindings.findChildViewById(rootView, id);
      if (lcBadge == null) {
        break missingId;
      }

      id = ViewIds.lcCustomBadge;
      LabelComponent lcCustomBadge = ViewBindings.findChildViewById(rootView, id);
      if (lcCustomBadge == null) {
        break missingId;
      }

      id = ViewIds.sBottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = ViewIds.sHMiddle;
      Space sHMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sHMiddle == null) {
        break missingId;
      }

      id = ViewIds.sdvItemImg;
      SimpleDraweeView sdvItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvItemImg == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      return new ItemTalkListBinding((ConstraintLayout) rootView, bBottom, bTop, bcLike, bcReply,
          bcVote, flowContainer, glLeft, glRight, glTop, icImgMore, lcBadge, lcCustomBadge, sBottom,
          sHMiddle, sdvItemImg, tvContent, tvDate, tvMainTitle);
    }
    // Turns the failing id into its full resource name, in the package:id/name form, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
