/*
 * Holds typed references to the views of the dynamic message app bar layout, found once so callers
 * avoid repeated id lookups. inflate adds the layout's views directly into the given parent and
 * then binds against that parent, so the parent itself becomes the root that getRoot returns. bind
 * can also be called on an existing view tree. It checks each required child in a fixed order and
 * either returns a binding with every field set or throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;

public final class AppbarDynamicMessageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ButtonComponent btnClose;

  @NonNull
  public final IconComponent icArrow;

  @NonNull
  public final ConstraintLayout lyMessage;

  @NonNull
  public final Layer lyrMessage;

  @NonNull
  public final SimpleDraweeView sdIcon;

  @NonNull
  public final TextView tvLargeMessage;

  @NonNull
  public final TextView tvSmallMessage;

  public AppbarDynamicMessageBinding(@NonNull View rootView, @NonNull ButtonComponent btnClose,
      @NonNull IconComponent icArrow, @NonNull ConstraintLayout lyMessage,
      @NonNull Layer lyrMessage, @NonNull SimpleDraweeView sdIcon,
      @NonNull TextView tvLargeMessage, @NonNull TextView tvSmallMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.icArrow = icArrow;
    this.lyMessage = lyMessage;
    this.lyrMessage = lyrMessage;
    this.sdIcon = sdIcon;
    this.tvLargeMessage = tvLargeMessage;
    this.tvSmallMessage = tvSmallMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarDynamicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here
    // explicitly, since the inflated views need a container to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so bind below searches
    // parent rather than a separately returned root.
    inflater.inflate(Layouts.view_appbar_dynamic_message, parent);
    return bind(parent);
  }

  @NonNull
  public static AppbarDynamicMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the first view that was not found, and the message below names it. Lookups run in field
    // order, so when several views are missing only the earliest is reported.
    missingId: {
      id = ViewIds.btnClose;
      ButtonComponent btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.icArrow;
      IconComponent icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = ViewIds.lyMessage;
      ConstraintLayout lyMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyMessage == null) {
        break missingId;
      }

      id = ViewIds.lyrMessage;
      Layer lyrMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyrMessage == null) {
        break missingId;
      }

      id = ViewIds.sdIcon;
      SimpleDraweeView sdIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdIcon == null) {
        break missingId;
      }

      id = ViewIds.tvLargeMessage;
      TextView tvLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeMessage == null) {
        break missingId;
      }

      id = ViewIds.tvSmallMessage;
      TextView tvSmallMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallMessage == null) {
        break missingId;
      }

      return new AppbarDynamicMessageBinding(rootView, btnClose, icArrow, lyMessage, lyrMessage,
          sdIcon, tvLargeMessage, tvSmallMessage);
    }
    // getResourceName turns the numeric id into its resource name for a readable error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
