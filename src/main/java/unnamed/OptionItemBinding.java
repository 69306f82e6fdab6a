/*
 * Holds typed references to the views of the option info layer item layout: a drawee image, a name
 * text view and a background view under a ConstraintLayout root. inflate builds the layout
 * unattached, adds it to the parent only on request, and hands the root to bind, which finds the
 * three children by ID in order and throws NullPointerException naming the first one absent.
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

public final class OptionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvOption;

  @NonNull
  public final AppCompatTextView tvOptionName;

  @NonNull
  public final View vBackground;

  public OptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvOption, @NonNull AppCompatTextView tvOptionName,
      @NonNull View vBackground) {
    this.rootView = rootView;
    this.sdvOption = sdvOption;
    this.tvOptionName = tvOptionName;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so the returned
    // view is always the layout root.
    View root = inflater.inflate(LayoutIds.pd_view_option_info_layer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to that view's ID,
    // skipping the constructor call.
    missingId: {
      id = ViewIds.sdvOption;
      SimpleDraweeView sdvOption = ViewBindings.findChildViewById(rootView, id);
      if (sdvOption == null) {
        break missingId;
      }

      id = ViewIds.tvOptionName;
      AppCompatTextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = ViewIds.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new OptionItemBinding((ConstraintLayout) rootView, sdvOption, tvOptionName,
          vBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
