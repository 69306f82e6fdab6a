/*
 * Binds the item_talk_comment_inner layout: a ConstraintLayout holding a delete ButtonComponent, a
 * Barrier, a HelpfulButton, two LabelComponents and three AppCompatTextViews. inflate builds the
 * layout and hands its root to bind, which looks up all eight children by their ViewIds constants
 * in field order. bind returns a binding only when every one exists, and otherwise throws with the
 * name of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.detail.presentation.common.review.cmm.view.HelpfulButton;
import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;

public final class TalkCommentInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent bcDelete;

  /**
   * The Barrier is a layout helper rather than visible content, yet bind still requires it. It
   * cannot be removed from the layout without also changing bind.
   */
  @NonNull
  public final Barrier brTopInfo;

  @NonNull
  public final HelpfulButton btnHelpful;

  @NonNull
  public final LabelComponent lcBadge;

  @NonNull
  public final LabelComponent lcWriter;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvWriterId;

  @NonNull
  public final AppCompatTextView tvWrittenDate;

  /**
   * Stores the references without checks; bind is where their presence is verified.
   */
  public TalkCommentInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent bcDelete, @NonNull Barrier brTopInfo,
      @NonNull HelpfulButton btnHelpful, @NonNull LabelComponent lcBadge,
      @NonNull LabelComponent lcWriter, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvWriterId, @NonNull AppCompatTextView tvWrittenDate) {
    this.rootView = rootView;
    this.bcDelete = bcDelete;
    this.brTopInfo = brTopInfo;
    this.btnHelpful = btnHelpful;
    this.lcBadge = lcBadge;
    this.lcWriter = lcWriter;
    this.tvContent = tvContent;
    this.tvWriterId = tvWriterId;
    this.tvWrittenDate = tvWrittenDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkCommentInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkCommentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated ConstraintLayout itself. Attaching is done
    // afterwards by addView, which throws NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.item_talk_comment_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkCommentInnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.bcDelete;
      ButtonComponent bcDelete = ViewBindings.findChildViewById(rootView, id);
      if (bcDelete == null) {
        break missingId;
      }

      id = ViewIds.brTopInfo;
      Barrier brTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (brTopInfo == null) {
        break missingId;
      }

      id = ViewIds.btnHelpful;
      HelpfulButton btnHelpful = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpful == null) {
        break missingId;
      }

      // lcBadge and lcWriter share the LabelComponent type, so only their distinct ids keep bind
      // from assigning one view to both fields.
      id = ViewIds.lcBadge;
      LabelComponent lcBadge = ViewBindings.findChildViewById(rootView, id);
      if (lcBadge == null) {
        break missingId;
      }

      id = ViewIds.lcWriter;
      LabelComponent lcWriter = ViewBindings.findChildViewById(rootView, id);
      if (lcWriter == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvWriterId;
      AppCompatTextView tvWriterId = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterId == null) {
        break missingId;
      }

      id = ViewIds.tvWrittenDate;
      AppCompatTextView tvWrittenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWrittenDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new TalkCommentInnerBinding((ConstraintLayout) rootView, bcDelete, brTopInfo,
          btnHelpful, lcBadge, lcWriter, tvContent, tvWriterId, tvWrittenDate);
    }
    // Suppose a layout lacks both tvWriterId and tvWrittenDate while every earlier view is
    // present. The message then names tvWriterId, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
