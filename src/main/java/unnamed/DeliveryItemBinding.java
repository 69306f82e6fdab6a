/*
 * Wraps an inflated delivery item layout. bind looks up six child views by id in a fixed order and
 * hands them with the root to the private constructor, so every instance it returns holds all of
 * them. Both inflate overloads end in bind, and the one-argument form inflates with no parent and
 * attaches nothing. The first absent view ends bind with a NullPointerException carrying its
 * resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.delivery_item; bind returns one only if every child view below is found.
 */
public final class DeliveryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvSubTitle1;

  @NonNull
  public final View vBackground;

  @NonNull
  public final AppCompatTextView tvMainTitle1;

  @NonNull
  public final TextView tvDeliveryTitle;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final SimpleDraweeView sdvDeliveryIcon;

  private DeliveryItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvSubTitle1, @NonNull View vBackground, @NonNull AppCompatTextView tvMainTitle1, @NonNull TextView tvDeliveryTitle, @NonNull TextView tvDeliveryTime, @NonNull SimpleDraweeView sdvDeliveryIcon) {
    this.rootView = rootView;
    this.tvSubTitle1 = tvSubTitle1;
    this.vBackground = vBackground;
    this.tvMainTitle1 = tvMainTitle1;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvDeliveryTime = tvDeliveryTime;
    this.sdvDeliveryIcon = sdvDeliveryIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in the XML give it no layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.delivery_item, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // When several views are absent, only the first in this order is reported: tvSubTitle1,
      // vBackground, tvMainTitle1, tvDeliveryTitle, tvDeliveryTime, sdvDeliveryIcon.
      id = R.id.tvSubTitle1;
      AppCompatTextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.vBackground;
      // Bound as a plain View, so a view of any type with this id passes.
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.tvMainTitle1;
      AppCompatTextView tvMainTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle1 == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.sdvDeliveryIcon;
      // Found like the other children, so an absent icon view fails the whole bind.
      SimpleDraweeView sdvDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvDeliveryIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException.
      return new DeliveryItemBinding((FrameLayout) rootView, tvSubTitle1, vBackground, tvMainTitle1, tvDeliveryTitle, tvDeliveryTime, sdvDeliveryIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by a name such as package:id/tvDeliveryTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
