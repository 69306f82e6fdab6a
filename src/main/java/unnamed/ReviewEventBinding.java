/*
 * Binds the review event layout's banner image and three text views to typed fields. Both inflate
 * overloads end in bind. bind resolves the four children in declaration order and, if any is
 * absent, throws naming the first missing id; otherwise it builds the binding around the
 * FrameLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.list_item_review_event; bind returns one only if every child view below is found.
 */
public final class ReviewEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * SimpleDraweeView is the Fresco image view; this binding only holds it, and loading an image is
   * left to whoever uses the binding.
   */
  @NonNull
  public final SimpleDraweeView sdBanner;

  @NonNull
  public final TextView tvEventCntt;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventTitle;

  private ReviewEventBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdBanner, @NonNull TextView tvEventCntt, @NonNull TextView tvEventDate, @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.sdBanner = sdBanner;
    this.tvEventCntt = tvEventCntt;
    this.tvEventDate = tvEventDate;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it; the
   * returned binding still wraps the inflated root, not the parent.
   */
  @NonNull
  public static ReviewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_review_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewEventBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // sdBanner is checked first, so a layout missing both the banner and tvEventDate reports the
      // banner's id.
      id = R.id.sdBanner;
      SimpleDraweeView sdBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdBanner == null) {
        break missingId;
      }

      id = R.id.tvEventCntt;
      TextView tvEventCntt = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCntt == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      return new ReviewEventBinding((FrameLayout) rootView, sdBanner, tvEventCntt, tvEventDate, tvEventTitle);
    }
    // Only reached after a break, so the cast to FrameLayout in the success path is never
    // attempted for a layout with a missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
