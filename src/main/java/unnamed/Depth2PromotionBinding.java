/*
 * Wraps the promotion row layout so callers get its badge image and two text views as typed
 * fields. inflate builds the view tree and hands it to bind. bind looks up the three children in a
 * fixed order and either returns a binding holding them or throws, naming the first one it could
 * not find. The instance keeps no state beyond the references set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.layout_pd_opt_bar_depth2_promotion, the promotion line of the option bar's
 * second depth (membership badge, prefix label and text). bind returns one only if every child
 * view below is found.
 */
public final class Depth2PromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly so callers can reach the row's root without calling
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView sdvMembershipVer2;

  @NonNull
  public final TextView tvOptLayerPromotionInfoTxt;

  @NonNull
  public final TextView tvOptLayerPromotionInfoTxtPrefix;

  private Depth2PromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvMembershipVer2, @NonNull TextView tvOptLayerPromotionInfoTxt,
      @NonNull TextView tvOptLayerPromotionInfoTxtPrefix) {
    this.rootView = rootView;
    this.root = rootView;
    this.sdvMembershipVer2 = sdvMembershipVer2;
    this.tvOptLayerPromotionInfoTxt = tvOptLayerPromotionInfoTxt;
    this.tvOptLayerPromotionInfoTxtPrefix = tvOptLayerPromotionInfoTxtPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Depth2PromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Depth2PromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pd_opt_bar_depth2_promotion, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Depth2PromotionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdvMembershipVer2;
      SimpleDraweeView sdvMembershipVer2 = ViewBindings.findChildViewById(rootView, id);
      if (sdvMembershipVer2 == null) {
        break missingId;
      }

      id = R.id.tv_opt_layer_promotion_info_txt;
      TextView tvOptLayerPromotionInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOptLayerPromotionInfoTxt == null) {
        break missingId;
      }

      id = R.id.tv_opt_layer_promotion_info_txt_prefix;
      TextView tvOptLayerPromotionInfoTxtPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvOptLayerPromotionInfoTxtPrefix == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all three children exist.
      return new Depth2PromotionBinding((ConstraintLayout) rootView, sdvMembershipVer2,
          tvOptLayerPromotionInfoTxt, tvOptLayerPromotionInfoTxtPrefix);
    }
    // Example: if the badge is found but tv_opt_layer_promotion_info_txt is not, id still holds
    // that second id, so the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
