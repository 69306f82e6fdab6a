/*
 * Wraps the review_remain layout: a FrameLayout root with a ButtonComponent, a SimpleDraweeView, a
 * LabelComponent and three TextViews, each exposed as a final field. Callers either inflate a new
 * view or bind an existing one. Both inflate overloads funnel into bind, which is the only place a
 * binding is constructed. bind either returns a binding with all six children present or throws,
 * so it never yields a partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;

/**
 * Binding for R.layout.review_remain; bind returns one only if every child view below is found.
 */
public final class ReviewRemainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonComponent btnReviewWrite;

  @NonNull
  public final SimpleDraweeView ivProductImg;

  @NonNull
  public final LabelComponent lcRemainDate;

  @NonNull
  public final TextView tvPosingTypeName;

  @NonNull
  public final TextView tvProductTxt;

  @NonNull
  public final TextView tvRewardMsg;

  /**
   * The constructor is private and only stores its arguments, so every field is non-null exactly
   * because bind checked each lookup before calling it.
   */
  private ReviewRemainBinding(@NonNull FrameLayout rootView, @NonNull ButtonComponent btnReviewWrite, @NonNull SimpleDraweeView ivProductImg, @NonNull LabelComponent lcRemainDate, @NonNull TextView tvPosingTypeName, @NonNull TextView tvProductTxt, @NonNull TextView tvRewardMsg) {
    this.rootView = rootView;
    this.btnReviewWrite = btnReviewWrite;
    this.ivProductImg = ivProductImg;
    this.lcRemainDate = lcRemainDate;
    this.tvPosingTypeName = tvPosingTypeName;
    this.tvProductTxt = tvProductTxt;
    this.tvRewardMsg = tvRewardMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRemainBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as passing a null parent and false, so the root is
    // returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewRemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.review_remain, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRemainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in the order btnReviewWrite, ivProductImg, lcRemainDate, tvPosingTypeName,
      // tvProductTxt, tvRewardMsg. If several views are missing, the message names the earliest of
      // these, and the later ones are never looked up.
      id = R.id.btnReviewWrite;
      ButtonComponent btnReviewWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewWrite == null) {
        break missingId;
      }

      id = R.id.ivProductImg;
      SimpleDraweeView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.lcRemainDate;
      LabelComponent lcRemainDate = ViewBindings.findChildViewById(rootView, id);
      if (lcRemainDate == null) {
        break missingId;
      }

      id = R.id.tvPosingTypeName;
      TextView tvPosingTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPosingTypeName == null) {
        break missingId;
      }

      id = R.id.tvProductTxt;
      TextView tvProductTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTxt == null) {
        break missingId;
      }

      id = R.id.tvRewardMsg;
      TextView tvRewardMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or a ClassCastException is thrown
      // after every lookup has passed.
      return new ReviewRemainBinding((FrameLayout) rootView, btnReviewWrite, ivProductImg, lcRemainDate, tvPosingTypeName, tvProductTxt, tvRewardMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so it surfaces through either inflate
    // overload without any declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
