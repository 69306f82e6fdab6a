/*
 * Binds the rolling_banner_content layout: a FrameLayout root with ten required descendants,
 * namely a video view, a blur view, two LinearLayouts, four texts in main/sub and blur/copy pairs,
 * a label component and an ad icon view. Both inflate overloads reach bind, which finds all ten
 * children by id in a fixed order and builds the binding through the private constructor, so every
 * public field is non-null. The root is cast to FrameLayout without a check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.blur.BlurView;
import com.tool.ad.AdIconView;
import com.tool.component.LabelComponent;
import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.rolling_banner_content; bind returns one only if every child view below is
 * found.
 */
public final class RollingBannerContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoVideoView avvMedia;

  @NonNull
  public final BlurView vBlur;

  @NonNull
  public final LinearLayout layoutBlurSetup;

  @NonNull
  public final TextView tvMainBlur;

  @NonNull
  public final TextView tvMainCopy;

  @NonNull
  public final TextView tvSubBlur;

  @NonNull
  public final TextView tvSubCopy;

  @NonNull
  public final LinearLayout llTextCopy;

  @NonNull
  public final LabelComponent lcLabel;

  @NonNull
  public final AdIconView ivAdIcon;

  /**
   * Private and fed only by bind, so each field here refers to a view already found in the tree;
   * the binding keeps these references and looks nothing up again.
   */
  private RollingBannerContentBinding(@NonNull FrameLayout rootView, @NonNull AutoVideoView avvMedia, @NonNull BlurView vBlur, @NonNull LinearLayout layoutBlurSetup, @NonNull TextView tvMainBlur, @NonNull TextView tvMainCopy, @NonNull TextView tvSubBlur, @NonNull TextView tvSubCopy, @NonNull LinearLayout llTextCopy, @NonNull LabelComponent lcLabel, @NonNull AdIconView ivAdIcon) {
    this.rootView = rootView;
    this.avvMedia = avvMedia;
    this.vBlur = vBlur;
    this.layoutBlurSetup = layoutBlurSetup;
    this.tvMainBlur = tvMainBlur;
    this.tvMainCopy = tvMainCopy;
    this.tvSubBlur = tvSubBlur;
    this.tvSubCopy = tvSubCopy;
    this.llTextCopy = llTextCopy;
    this.lcLabel = lcLabel;
    this.ivAdIcon = ivAdIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingBannerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingBannerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.rolling_banner_content, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingBannerContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Checks stop at the first absent view: if avvMedia is found but vBlur is not, the remaining
      // eight are never looked up and the message names vBlur.
      id = R.id.avvMedia;
      AutoVideoView avvMedia = ViewBindings.findChildViewById(rootView, id);
      if (avvMedia == null) {
        break missingId;
      }

      id = R.id.vBlur;
      BlurView vBlur = ViewBindings.findChildViewById(rootView, id);
      if (vBlur == null) {
        break missingId;
      }

      id = R.id.layoutBlurSetup;
      LinearLayout layoutBlurSetup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlurSetup == null) {
        break missingId;
      }

      // The main and sub texts come in blur and copy versions, each a separate required view with
      // its own id.
      id = R.id.tvMainBlur;
      TextView tvMainBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBlur == null) {
        break missingId;
      }

      id = R.id.tvMainCopy;
      TextView tvMainCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCopy == null) {
        break missingId;
      }

      id = R.id.tvSubBlur;
      TextView tvSubBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBlur == null) {
        break missingId;
      }

      id = R.id.tvSubCopy;
      TextView tvSubCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCopy == null) {
        break missingId;
      }

      id = R.id.llTextCopy;
      LinearLayout llTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (llTextCopy == null) {
        break missingId;
      }

      id = R.id.lcLabel;
      LabelComponent lcLabel = ViewBindings.findChildViewById(rootView, id);
      if (lcLabel == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      AdIconView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      // All ten lookups returned non-null; the unchecked cast assumes the layout root is a
      // FrameLayout.
      return new RollingBannerContentBinding((FrameLayout) rootView, avvMedia, vBlur, layoutBlurSetup, tvMainBlur, tvMainCopy, tvSubBlur, tvSubCopy, llTextCopy, lcLabel, ivAdIcon);
    }
    // id still holds the value that failed, and getResourceName turns it into the resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
