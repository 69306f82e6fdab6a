/*
 * Holds the nine views of the shipping info layout: two RecyclerViews, two ButtonComponents, three
 * TextViews, an IconComponent and a LinearLayout. inflate builds the layout and passes the root to
 * bind. bind looks up the ids in field order and stops at the first one that is missing, throwing
 * a NullPointerException with that id's resource name. Only when all nine are found does it build
 * the binding, whose fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;

/**
 * Binding for R.layout.shipping_info; bind returns one only if every child view below is found.
 */
public final class ShippingInfoBinding implements ViewBinding {
  /**
   * Set from bind's argument by a cast; a layout root that is not a FrameLayout makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvInfos;

  @NonNull
  public final RecyclerView rvEtcInfos;

  @NonNull
  public final ButtonComponent bcMore;

  @NonNull
  public final ButtonComponent bcShppInfo;

  @NonNull
  public final TextView tvShppInfo;

  @NonNull
  public final TextView tvShppInfoName;

  @NonNull
  public final IconComponent icLocation;

  @NonNull
  public final LinearLayout llShppInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, once every lookup has returned a view, so none of the nine fields is
   * null.
   */
  private ShippingInfoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvInfos, @NonNull RecyclerView rvEtcInfos, @NonNull ButtonComponent bcMore, @NonNull ButtonComponent bcShppInfo, @NonNull TextView tvShppInfo, @NonNull TextView tvShppInfoName, @NonNull IconComponent icLocation, @NonNull LinearLayout llShppInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvInfos = rvInfos;
    this.rvEtcInfos = rvEtcInfos;
    this.bcMore = bcMore;
    this.bcShppInfo = bcShppInfo;
    this.tvShppInfo = tvShppInfo;
    this.tvShppInfoName = tvShppInfoName;
    this.icLocation = icLocation;
    this.llShppInfo = llShppInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.shipping_info, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException, so
    // callers pass a parent whenever they attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingInfoBinding bind(@NonNull View rootView) {
    // Records which lookup is running, so the code after the block can report it.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The lookup searches only the views under rootView, so an id on the root itself does not
      // count.
      id = R.id.rvInfos;
      RecyclerView rvInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvInfos == null) {
        break missingId;
      }

      id = R.id.rvEtcInfos;
      RecyclerView rvEtcInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvEtcInfos == null) {
        break missingId;
      }

      // The lookup's generic result is checked against ButtonComponent on assignment; a view of
      // another type with this id throws ClassCastException, not the missing-view error.
      id = R.id.bcMore;
      ButtonComponent bcMore = ViewBindings.findChildViewById(rootView, id);
      if (bcMore == null) {
        break missingId;
      }

      id = R.id.bcShppInfo;
      ButtonComponent bcShppInfo = ViewBindings.findChildViewById(rootView, id);
      if (bcShppInfo == null) {
        break missingId;
      }

      id = R.id.tvShppInfo;
      TextView tvShppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShppInfo == null) {
        break missingId;
      }

      id = R.id.tvShppInfoName;
      TextView tvShppInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvShppInfoName == null) {
        break missingId;
      }

      id = R.id.icLocation;
      IconComponent icLocation = ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.llShppInfo;
      LinearLayout llShppInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShppInfo == null) {
        break missingId;
      }

      // This is the last lookup, so a missing tvTitle is reported only when all eight earlier
      // views exist.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The order of arguments matches the constructor's parameters, not the layout.
      return new ShippingInfoBinding((FrameLayout) rootView, rvInfos, rvEtcInfos, bcMore, bcShppInfo, tvShppInfo, tvShppInfoName, icLocation, llShppInfo, tvTitle);
    }
    // The id is turned into its resource name only on failure, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rvInfos and rvEtcInfos are found but bcMore is not, id is still R.id.bcMore and
    // the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
