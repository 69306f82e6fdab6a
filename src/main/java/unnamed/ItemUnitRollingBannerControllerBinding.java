/*
 * View binding for the rolling banner controller item, holding the root view, two ButtonComponent
 * controls, two TextViews and a blank view. inflate adds the layout's views directly into the
 * given parent and binds against that parent. bind resolves each child by id and fails with the
 * missing id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class ItemUnitRollingBannerControllerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ButtonComponent ivAll;

  @NonNull
  public final ButtonComponent ivControl;

  @NonNull
  public final TextView tvIndexCurrent;

  @NonNull
  public final TextView tvIndexMax;

  @NonNull
  public final View vBlank;

  public ItemUnitRollingBannerControllerBinding(@NonNull View rootView,
      @NonNull ButtonComponent ivAll, @NonNull ButtonComponent ivControl,
      @NonNull TextView tvIndexCurrent, @NonNull TextView tvIndexMax, @NonNull View vBlank) {
    this.rootView = rootView;
    this.ivAll = ivAll;
    this.ivControl = ivControl;
    this.tvIndexCurrent = tvIndexCurrent;
    this.tvIndexMax = tvIndexMax;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitRollingBannerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views go straight into it, and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind(parent) searches the parent rather than
    // a separate layout root.
    inflater.inflate(LayoutIds.item_unit_rolling_banner_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemUnitRollingBannerControllerBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that on failure it still holds the id that was not found;
    // for example, a missing tvIndexMax leaves id at ViewIds.tvIndexMax for the message.
    int id;
    missingId: {
      id = ViewIds.ivAll;
      ButtonComponent ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = ViewIds.ivControl;
      ButtonComponent ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = ViewIds.tvIndexCurrent;
      TextView tvIndexCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexCurrent == null) {
        break missingId;
      }

      id = ViewIds.tvIndexMax;
      TextView tvIndexMax = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexMax == null) {
        break missingId;
      }

      id = ViewIds.vBlank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      return new ItemUnitRollingBannerControllerBinding(rootView, ivAll, ivControl, tvIndexCurrent,
          tvIndexMax, vBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
