/*
 * Gives typed access to the review text layout's fifteen child views: nine TextViews, two Groups,
 * the edit field vEditText, the rolling title and the two plain Views expsrYArea and expsrNArea.
 * inflate builds R.layout.list_item_review_text and passes the root to bind, which looks the views
 * up in field order. The binding exists only when each view is found; the first missing id is
 * named in the thrown exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.viewlib.RollingTextView;
import com.tool.edittext.SsgEditText;

/**
 * Binding for R.layout.list_item_review_text; bind returns one only if every child view below is found.
 */
public final class ReviewTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTextCnt;

  /**
   * groupCnt and groupCommon are ConstraintLayout Groups; setting either one's visibility applies
   * to the views it references in the layout.
   */
  @NonNull
  public final Group groupCnt;

  @NonNull
  public final Group groupCommon;

  @NonNull
  public final TextView tvExpsrNBoldMsg;

  @NonNull
  public final TextView tvExpsrNMsg;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuideBtn;

  @NonNull
  public final TextView tvSpecialSubTitle;

  @NonNull
  public final TextView tvSpecialTitle;

  @NonNull
  public final TextView tvTextMaxCnt;

  @NonNull
  public final TextView tvTextPolicyCnt;

  /**
   * Typed as the edit-text subclass that bind casts to, so that class's own methods are reachable
   * without a further cast.
   */
  @NonNull
  public final SsgEditText vEditText;

  /**
   * The ReviewTopTxt type argument is never checked at runtime, since bind can only check that the
   * view is a RollingTextView, so keeping the item type right is up to the code that feeds it.
   */
  @NonNull
  public final RollingTextView<ReviewTopTxt> vRollingTitle;

  /**
   * expsrYArea and expsrNArea are plain Views, so any view type under these ids is accepted.
   */
  @NonNull
  public final View expsrYArea;

  @NonNull
  public final View expsrNArea;

  /**
   * Only bind calls this, after each of the fifteen lookups returned a view.
   */
  private ReviewTextBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTextCnt, @NonNull Group groupCnt, @NonNull Group groupCommon, @NonNull TextView tvExpsrNBoldMsg, @NonNull TextView tvExpsrNMsg, @NonNull TextView tvGuide, @NonNull TextView tvGuideBtn, @NonNull TextView tvSpecialSubTitle, @NonNull TextView tvSpecialTitle, @NonNull TextView tvTextMaxCnt, @NonNull TextView tvTextPolicyCnt, @NonNull SsgEditText vEditText, @NonNull RollingTextView<ReviewTopTxt> vRollingTitle, @NonNull View expsrYArea, @NonNull View expsrNArea) {
    this.rootView = rootView;
    this.tvTextCnt = tvTextCnt;
    this.groupCnt = groupCnt;
    this.groupCommon = groupCommon;
    this.tvExpsrNBoldMsg = tvExpsrNBoldMsg;
    this.tvExpsrNMsg = tvExpsrNMsg;
    this.tvGuide = tvGuide;
    this.tvGuideBtn = tvGuideBtn;
    this.tvSpecialSubTitle = tvSpecialSubTitle;
    this.tvSpecialTitle = tvSpecialTitle;
    this.tvTextMaxCnt = tvTextMaxCnt;
    this.tvTextPolicyCnt = tvTextPolicyCnt;
    this.vEditText = vEditText;
    this.vRollingTitle = vRollingTitle;
    this.expsrYArea = expsrYArea;
    this.expsrNArea = expsrNArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build params from, so they go
    // unused until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_review_text, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvTextCnt;
      // The result is cast to the declared type at each assignment. A view of another class under
      // an id therefore throws ClassCastException, not the missing-view exception.
      TextView tvTextCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCnt == null) {
        break missingId;
      }

      id = R.id.groupCnt;
      Group groupCnt = ViewBindings.findChildViewById(rootView, id);
      if (groupCnt == null) {
        break missingId;
      }

      id = R.id.groupCommon;
      Group groupCommon = ViewBindings.findChildViewById(rootView, id);
      if (groupCommon == null) {
        break missingId;
      }

      id = R.id.tvExpsrNBoldMsg;
      TextView tvExpsrNBoldMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExpsrNBoldMsg == null) {
        break missingId;
      }

      id = R.id.tvExpsrNMsg;
      TextView tvExpsrNMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExpsrNMsg == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvGuideBtn;
      TextView tvGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideBtn == null) {
        break missingId;
      }

      id = R.id.tvSpecialSubTitle;
      TextView tvSpecialSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSpecialTitle;
      TextView tvSpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTitle == null) {
        break missingId;
      }

      id = R.id.tvTextMaxCnt;
      TextView tvTextMaxCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMaxCnt == null) {
        break missingId;
      }

      id = R.id.tvTextPolicyCnt;
      TextView tvTextPolicyCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPolicyCnt == null) {
        break missingId;
      }

      id = R.id.vEditText;
      SsgEditText vEditText = ViewBindings.findChildViewById(rootView, id);
      if (vEditText == null) {
        break missingId;
      }

      id = R.id.vRollingTitle;
      // Here the cast covers RollingTextView alone; its type argument is erased.
      RollingTextView<ReviewTopTxt> vRollingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vRollingTitle == null) {
        break missingId;
      }

      id = R.id.expsrYArea;
      View expsrYArea = ViewBindings.findChildViewById(rootView, id);
      if (expsrYArea == null) {
        break missingId;
      }

      id = R.id.expsrNArea;
      View expsrNArea = ViewBindings.findChildViewById(rootView, id);
      if (expsrNArea == null) {
        break missingId;
      }

      // The root must be a FrameLayout to match getRoot, or this throws ClassCastException.
      return new ReviewTextBinding((FrameLayout) rootView, tvTextCnt, groupCnt, groupCommon, tvExpsrNBoldMsg, tvExpsrNMsg, tvGuide, tvGuideBtn, tvSpecialSubTitle, tvSpecialTitle, tvTextMaxCnt, tvTextPolicyCnt, vEditText, vRollingTitle, expsrYArea, expsrNArea);
    }
    // For example, with the first twelve views found and vRollingTitle absent, id holds
    // R.id.vRollingTitle, and its resource name, ending in id/vRollingTitle, closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
