/*
 * Gives typed access to the views of the advertise notice popup layout, whose root is a
 * FrameLayout. The inflate overloads build that layout from
 * LayoutIds.fragment_appstart_advertise_notice_popup and hand the root to bind. bind finds each of
 * the fourteen child views by ID and passes them to the constructor. Every field is final and set
 * once, so a binding always refers to a single inflated view tree. If any child is absent, bind
 * throws instead of returning a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;
import com.tool.switchcompat.SwitchCustomWidth;

public final class AdvertiseNoticePopupBinding implements ViewBinding {
  /**
   * The inflated layout root itself, returned by getRoot; the other fields are views found beneath
   * it by bind.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ButtonComponent btnNo;

  @NonNull
  public final ButtonComponent btnYes;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final IconComponent icAlarmOn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final SwitchCustomWidth switchPushAllow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPushAllow;

  @NonNull
  public final TextView tvPushAllowDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Stores each argument as is, with no null checks; bind only calls it after every lookup has
   * succeeded.
   */
  public AdvertiseNoticePopupBinding(@NonNull FrameLayout rootView, @NonNull ButtonComponent btnNo,
      @NonNull ButtonComponent btnYes, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull IconComponent icAlarmOn, @NonNull LinearLayout llBottom,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView svContainer,
      @NonNull SwitchCustomWidth switchPushAllow, @NonNull TextView tvDesc,
      @NonNull TextView tvPushAllow, @NonNull TextView tvPushAllowDesc, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.root = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.icAlarmOn = icAlarmOn;
    this.llBottom = llBottom;
    this.rootLayout = rootLayout;
    this.svContainer = svContainer;
    this.switchPushAllow = switchPushAllow;
    this.tvDesc = tvDesc;
    this.tvPushAllow = tvPushAllow;
    this.tvPushAllowDesc = tvPushAllowDesc;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdvertiseNoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertiseNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent;
    // parent still supplies layout parameters, and attaching happens below instead.
    View root = inflater.inflate(LayoutIds.fragment_appstart_advertise_notice_popup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView is called on
      // null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertiseNoticePopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, while id still
    // holds the ID that failed; for example, if btnYes is absent, id is ViewIds.btnYes and the
    // btnNo already found is dropped.
    missingId: {
      // id is reassigned before every lookup so that the message below always names the view that
      // was not found.
      id = ViewIds.btnNo;
      ButtonComponent btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = ViewIds.btnYes;
      ButtonComponent btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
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

      id = ViewIds.icAlarmOn;
      IconComponent icAlarmOn = ViewBindings.findChildViewById(rootView, id);
      if (icAlarmOn == null) {
        break missingId;
      }

      id = ViewIds.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = ViewIds.svContainer;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = ViewIds.switchPushAllow;
      SwitchCustomWidth switchPushAllow = ViewBindings.findChildViewById(rootView, id);
      if (switchPushAllow == null) {
        break missingId;
      }

      id = ViewIds.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tvPushAllow;
      TextView tvPushAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvPushAllow == null) {
        break missingId;
      }

      id = ViewIds.tvPushAllowDesc;
      TextView tvPushAllowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPushAllowDesc == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AdvertiseNoticePopupBinding((FrameLayout) rootView, btnNo, btnYes, glLeft, glRight,
          icAlarmOn, llBottom, rootLayout, svContainer, switchPushAllow, tvDesc, tvPushAllow,
          tvPushAllowDesc, tvTitle, vLine);
    }
    // Reached only after a break; the numeric ID is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
