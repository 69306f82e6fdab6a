/*
 * Wraps the settings layout: a FrameLayout root with a CSHeaderView, a SimpleDraweeView for the
 * profile image and three TextViews used as buttons. inflate creates the view tree unattached and
 * passes it to bind. bind finds the five children by id in the order vHeader, sdProfileImage,
 * btnCall, btnHowToUse, btnLeave, and throws for the first one that is absent. The fields are
 * fixed at construction, so a binding always refers to one view tree.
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
import com.minolio.base.presentation.csbot.widget.CSHeaderView;

/**
 * Binding for R.layout.c_s_setting; bind returns one only if every child view below is found.
 */
public final class CSSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CSHeaderView vHeader;

  /**
   * Fresco's SimpleDraweeView; Fresco has to be initialized before this layout is inflated, or
   * inflation fails.
   */
  @NonNull
  public final SimpleDraweeView sdProfileImage;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final TextView btnHowToUse;

  @NonNull
  public final TextView btnLeave;

  private CSSettingBinding(@NonNull FrameLayout rootView, @NonNull CSHeaderView vHeader, @NonNull SimpleDraweeView sdProfileImage, @NonNull TextView btnCall, @NonNull TextView btnHowToUse, @NonNull TextView btnLeave) {
    this.rootView = rootView;
    this.vHeader = vHeader;
    this.sdProfileImage = sdProfileImage;
    this.btnCall = btnCall;
    this.btnHowToUse = btnHowToUse;
    this.btnLeave = btnLeave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CSSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are dropped, because the inflater has
    // no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CSSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.c_s_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CSSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vHeader;
      CSHeaderView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.sdProfileImage;
      SimpleDraweeView sdProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (sdProfileImage == null) {
        break missingId;
      }

      id = R.id.btnCall;
      TextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnHowToUse;
      TextView btnHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToUse == null) {
        break missingId;
      }

      id = R.id.btnLeave;
      TextView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a FrameLayout, even when all
      // five children were found.
      return new CSSettingBinding((FrameLayout) rootView, vHeader, sdProfileImage, btnCall, btnHowToUse, btnLeave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Suppose the first three views are present but btnHowToUse is absent. The block breaks at
    // that lookup and the message names btnHowToUse; btnLeave is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
