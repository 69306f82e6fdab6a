/*
 * Holds typed references to every required child of the fullscreen review layout, whose root must
 * be a ConstraintLayout, so callers reach the views through fields instead of repeated lookups. An
 * inflate overload inflates the layout and hands the root to bind, or a caller with an already
 * inflated view calls bind directly. bind resolves the twenty-two children in a fixed order and
 * builds the instance only when all are present; otherwise it throws, naming the first missing id.
 * The instance holds no other state, and its fields never change after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.minolio.feature.product.detail.presentation.common.review.cmm.view.ReviewHelpfulButton;
import com.tool.component.LabelComponent;
import com.tool.viewgroup.NestedHorizontalScrollableHost;

public final class FullscreenReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ReviewHelpfulButton btnHelpful;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once; it is a
   * real child of the layout, so bind requires it.
   */
  @NonNull
  public final Group gReport;

  /**
   * Guidelines are invisible anchors that other children are constrained to; they sit in the
   * hierarchy, so bind still requires them like visible views.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Group grHelpful;

  @NonNull
  public final LabelComponent lcStepName;

  @NonNull
  public final AppCompatRatingBar rbRate;

  @NonNull
  public final RecyclerView rvBottomInfo;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvDateWritten;

  @NonNull
  public final TextView tvItemNm;

  @NonNull
  public final AppCompatTextView tvMbrId;

  @NonNull
  public final TextView tvPageTxt;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvTopInfo;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vHelpful;

  @NonNull
  public final View vLine;

  @NonNull
  public final NestedHorizontalScrollableHost vScrollHost;

  @NonNull
  public final ViewPager2 vpPager;

  /**
   * Stores the given views without checks; only bind guarantees each is non-null and belongs to
   * rootView, so direct callers must supply matching views themselves.
   */
  public FullscreenReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReviewHelpfulButton btnHelpful, @NonNull Group gReport, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Group grHelpful, @NonNull LabelComponent lcStepName,
      @NonNull AppCompatRatingBar rbRate, @NonNull RecyclerView rvBottomInfo,
      @NonNull Space sMiddle, @NonNull NestedScrollView svContainer,
      @NonNull AppCompatTextView tvBody, @NonNull AppCompatTextView tvDateWritten,
      @NonNull TextView tvItemNm, @NonNull AppCompatTextView tvMbrId, @NonNull TextView tvPageTxt,
      @NonNull AppCompatTextView tvReport, @NonNull AppCompatTextView tvTopInfo,
      @NonNull View vBottomLine, @NonNull View vHelpful, @NonNull View vLine,
      @NonNull NestedHorizontalScrollableHost vScrollHost, @NonNull ViewPager2 vpPager) {
    this.rootView = rootView;
    this.btnHelpful = btnHelpful;
    this.gReport = gReport;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.grHelpful = grHelpful;
    this.lcStepName = lcStepName;
    this.rbRate = rbRate;
    this.rvBottomInfo = rvBottomInfo;
    this.sMiddle = sMiddle;
    this.svContainer = svContainer;
    this.tvBody = tvBody;
    this.tvDateWritten = tvDateWritten;
    this.tvItemNm = tvItemNm;
    this.tvMbrId = tvMbrId;
    this.tvPageTxt = tvPageTxt;
    this.tvReport = tvReport;
    this.tvTopInfo = tvTopInfo;
    this.vBottomLine = vBottomLine;
    this.vHelpful = vHelpful;
    this.vLine = vLine;
    this.vScrollHost = vScrollHost;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FullscreenReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false returns the
    // inflated root itself rather than the parent, so bind always receives this layout's root
    // whether or not it is then attached.
    View root = inflater.inflate(R.layout.pd_view_fullscreen_review_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants by id. The local id always holds the id currently
   * being looked up, so after a break it names exactly the view that was missing; for example, if
   * btnHelpful and gReport resolve but glLeft does not, id is R.id.glLeft when the error is built.
   */
  @NonNull
  public static FullscreenReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break,
    // skipping the constructor without nested ifs or a flag.
    missingId: {
      id = R.id.btnHelpful;
      ReviewHelpfulButton btnHelpful = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpful == null) {
        break missingId;
      }

      id = R.id.gReport;
      Group gReport = ViewBindings.findChildViewById(rootView, id);
      if (gReport == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.grHelpful;
      Group grHelpful = ViewBindings.findChildViewById(rootView, id);
      if (grHelpful == null) {
        break missingId;
      }

      id = R.id.lcStepName;
      LabelComponent lcStepName = ViewBindings.findChildViewById(rootView, id);
      if (lcStepName == null) {
        break missingId;
      }

      id = R.id.rbRate;
      AppCompatRatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.rvBottomInfo;
      RecyclerView rvBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomInfo == null) {
        break missingId;
      }

      id = R.id.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      id = R.id.svContainer;
      NestedScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDateWritten;
      AppCompatTextView tvDateWritten = ViewBindings.findChildViewById(rootView, id);
      if (tvDateWritten == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      TextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvMbrId;
      AppCompatTextView tvMbrId = ViewBindings.findChildViewById(rootView, id);
      if (tvMbrId == null) {
        break missingId;
      }

      id = R.id.tvPageTxt;
      TextView tvPageTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTxt == null) {
        break missingId;
      }

      id = R.id.tvReport;
      AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvTopInfo;
      AppCompatTextView tvTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfo == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.vHelpful;
      View vHelpful = ViewBindings.findChildViewById(rootView, id);
      if (vHelpful == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vScrollHost;
      NestedHorizontalScrollableHost vScrollHost = ViewBindings.findChildViewById(rootView, id);
      if (vScrollHost == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager2 vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FullscreenReviewBinding((ConstraintLayout) rootView, btnHelpful, gReport, glLeft,
          glRight, grHelpful, lcStepName, rbRate, rvBottomInfo, sMiddle, svContainer, tvBody,
          tvDateWritten, tvItemNm, tvMbrId, tvPageTxt, tvReport, tvTopInfo, vBottomLine, vHelpful,
          vLine, vScrollHost, vpPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and this lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
