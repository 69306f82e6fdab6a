/*
 * Holds typed references to the views of tpm_post_item_detail_sheet. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up seven required children by id, in a fixed
 * order, and either builds the binding or throws. Because the constructor is private, bind is the
 * only way to get an instance, so every field is non-null once one exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.indicator.CirclePageIndicator;
import com.tool.viewpager2.GlobalRollingViewPager;

/**
 * Binding for R.layout.tpm_post_item_detail_sheet; bind returns one only if every child view below
 * is found.
 */
public final class TpmPostItemDetailSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView sdvSellerProfileImg;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final TextView tvSellerDesc;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final CirclePageIndicator vpIndicator;

  @NonNull
  public final GlobalRollingViewPager vpMedia;

  /**
   * Only bind calls this, and only after all seven lookups succeed.
   */
  private TpmPostItemDetailSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull SimpleDraweeView sdvSellerProfileImg, @NonNull AppCompatTextView tvMainTitle, @NonNull TextView tvSellerDesc, @NonNull TextView tvSubTitle, @NonNull CirclePageIndicator vpIndicator, @NonNull GlobalRollingViewPager vpMedia) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sdvSellerProfileImg = sdvSellerProfileImg;
    this.tvMainTitle = tvMainTitle;
    this.tvSellerDesc = tvSellerDesc;
    this.tvSubTitle = tvSubTitle;
    this.vpIndicator = vpIndicator;
    this.vpMedia = vpMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpmPostItemDetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the layout_
    // attributes on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpmPostItemDetailSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.tpm_post_item_detail_sheet, parent, false);
    // Passing attachToParent true requires a non-null parent, because parent.addView is called
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpmPostItemDetailSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        // Leaves the labeled block and skips the remaining lookups, with id still holding the id
        // that failed.
        break missingId;
      }

      id = R.id.sdvSellerProfileImg;
      // findChildViewById searches the whole subtree under rootView, not only its direct children.
      SimpleDraweeView sdvSellerProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvSellerProfileImg == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSellerDesc;
      TextView tvSellerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerDesc == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.vpIndicator;
      CirclePageIndicator vpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator == null) {
        break missingId;
      }

      id = R.id.vpMedia;
      GlobalRollingViewPager vpMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpMedia == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root makes it throw
      // ClassCastException.
      return new TpmPostItemDetailSheetBinding((ConstraintLayout) rootView, ivClose, sdvSellerProfileImg, tvMainTitle, tvSellerDesc, tvSubTitle, vpIndicator, vpMedia);
    }
    // getResourceName turns the int id into a readable resource name for the message. For example,
    // if ivClose and sdvSellerProfileImg are found but tvMainTitle is not, id is R.id.tvMainTitle
    // here and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
