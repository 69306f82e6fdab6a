/*
 * Binds the notice popup layout: inflate inflates it and passes the root to bind. bind looks up
 * the confirm button, the ConstraintCardLayout, the page indicator and the pager by id. If any of
 * them is missing, it throws with the resource name of that id. flNoticePopup is not searched for
 * at all: it is the root view itself, so rootView and flNoticePopup refer to the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.viewlib.viewpager.NonSwipeViewPager;
import com.tool.component.ButtonComponent;
import com.tool.indicator.CirclePageIndicator;
import com.tool.viewgroup.ConstraintCardLayout;

public final class NoticePopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent btnConfirm;

  @NonNull
  public final ConstraintCardLayout clNoticePopup;

  @NonNull
  public final ConstraintLayout flNoticePopup;

  @NonNull
  public final CirclePageIndicator vIndicator;

  @NonNull
  public final NonSwipeViewPager vpPager;

  public NoticePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent btnConfirm, @NonNull ConstraintCardLayout clNoticePopup,
      @NonNull ConstraintLayout flNoticePopup, @NonNull CirclePageIndicator vIndicator,
      @NonNull NonSwipeViewPager vpPager) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clNoticePopup = clNoticePopup;
    this.flNoticePopup = flNoticePopup;
    this.vIndicator = vIndicator;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; when attachment is requested, the separate addView call does it.
    View root = inflater.inflate(LayoutIds.fragment_notice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticePopupBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block carries the last assigned id down to the exception; reaching
    // the return means all four lookups succeeded.
    missingId: {
      id = ViewIds.btnConfirm;
      ButtonComponent btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.clNoticePopup;
      ConstraintCardLayout clNoticePopup = ViewBindings.findChildViewById(rootView, id);
      if (clNoticePopup == null) {
        break missingId;
      }

      // No lookup or null check is needed here because this is the root itself; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout flNoticePopup = (ConstraintLayout) rootView;

      id = ViewIds.vIndicator;
      CirclePageIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = ViewIds.vpPager;
      NonSwipeViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      return new NoticePopupBinding((ConstraintLayout) rootView, btnConfirm, clNoticePopup,
          flNoticePopup, vIndicator, vpPager);
    }
    // Turns the id of the first missing view into its resource name for the message, for example
    // the name of ViewIds.vpPager when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
