/*
 * Binds the views of a filter-detail error layout whose root is a ConfigureConstraintLayout: a
 * retry button, an image, a title and a subtitle. bind looks up each child by id in a fixed order
 * and throws on the first one that is absent, naming its id. The inflate overloads inflate the
 * layout without attaching it, add it to the parent on request, then bind the new root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.viewgroup.ConfigureConstraintLayout;

public final class ViewFilterDetailErrorBinding implements ViewBinding {
  @NonNull
  public final ConfigureConstraintLayout rootView;

  @NonNull
  public final ButtonComponent btnRetry;

  /**
   * Holds the same object as rootView, since bind casts the root for both fields.
   */
  @NonNull
  public final ConfigureConstraintLayout lyRoot;

  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public ViewFilterDetailErrorBinding(@NonNull ConfigureConstraintLayout rootView,
      @NonNull ButtonComponent btnRetry, @NonNull ConfigureConstraintLayout lyRoot,
      @NonNull SimpleDraweeView sdImage, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.lyRoot = lyRoot;
    this.sdImage = sdImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConfigureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterDetailErrorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Lookups run btnRetry, sdImage, tvSubTitle, then tvTitle, and id always holds the last id
    // tried, so the error names the first view missing.
    missingId: {
      id = ViewIds.btnRetry;
      ButtonComponent btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // A root that is not a ConfigureConstraintLayout fails here with ClassCastException, after
      // btnRetry was found but before sdImage is checked.
      ConfigureConstraintLayout lyRoot = (ConfigureConstraintLayout) rootView;
      id = ViewIds.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewFilterDetailErrorBinding((ConfigureConstraintLayout) rootView, btnRetry, lyRoot,
          sdImage, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFilterDetailErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterDetailErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and bind always receives the
    // inflated layout root.
    View root = inflater.inflate(LayoutIds.view_filter_detail_error, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
