/*
 * Binds a layout whose root is a ConstraintLayout to typed references for an ad icon, a dummy
 * view, a banner image and two text views. The inflate overloads create the view tree and hand its
 * root to bind. bind looks up each child by ID and builds an immutable holder, and the constructor
 * sets each field once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.abcmm.presentation.view.dummy.MaxHeightDummyView;
import com.tool.ad.AdIconView;

public final class AdBannerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdIconView aivIcon;

  @NonNull
  public final MaxHeightDummyView dummy;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  public AdBannerBinding2(@NonNull ConstraintLayout rootView, @NonNull AdIconView aivIcon,
      @NonNull MaxHeightDummyView dummy, @NonNull SimpleDraweeView sdvBanner,
      @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView tvSubTitle) {
    this.root = rootView;
    this.aivIcon = aivIcon;
    this.dummy = dummy;
    this.sdvBanner = sdvBanner;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdBannerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, so bind searches the right tree; attaching is then done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.item_unit_store_dept_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerBinding2 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, when a break leaves this block, it still holds
    // the ID of the view that was not found.
    missingId: {
      id = R.id.aivIcon;
      AdIconView aivIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivIcon == null) {
        break missingId;
      }

      id = R.id.dummy;
      MaxHeightDummyView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.sdvBanner;
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdBannerBinding2((ConstraintLayout) rootView, aivIcon, dummy, sdvBanner,
          tvMainTitle, tvSubTitle);
    }
    // For example, if sdvBanner is absent, id still holds R.id.sdvBanner, and its resource name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
