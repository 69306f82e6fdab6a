/*
 * Binds the reservation_link layout: inflate builds it and passes the root to bind, which finds
 * two Fresco image views and two text views by id, casts the root to FrameLayout and returns a
 * binding only when all four are present. A missing view ends bind with a NullPointerException
 * naming that view's resource.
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
 * Binding for R.layout.reservation_link; bind returns one only if every child view below is found.
 */
public final class ReservationLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdIcon;

  @NonNull
  public final SimpleDraweeView sdLink;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ReservationLinkBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdIcon, @NonNull SimpleDraweeView sdLink, @NonNull TextView tvTitle, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.sdIcon = sdIcon;
    this.sdLink = sdLink;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.reservation_link, parent, false);
    // Requires a non-null parent when attachToParent is true, as the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationLinkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Images are looked up before texts; with sdLink and tvDesc both absent, the message names
      // sdLink.
      id = R.id.sdIcon;
      SimpleDraweeView sdIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdIcon == null) {
        break missingId;
      }

      id = R.id.sdLink;
      SimpleDraweeView sdLink = ViewBindings.findChildViewById(rootView, id);
      if (sdLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // bind must get a FrameLayout root; another root type fails this cast with
      // ClassCastException.
      return new ReservationLinkBinding((FrameLayout) rootView, sdIcon, sdLink, tvTitle, tvDesc);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
