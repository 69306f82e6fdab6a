package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tool.viewgroup.ConfigureConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.service_banner; bind returns one only if every child view below is found.
 */
public final class ServiceBannerBinding implements ViewBinding {
  @NonNull
  private final ConfigureConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdServiceBanr;

  @NonNull
  public final RecyclerView rvServiceBanr;

  private ServiceBannerBinding(@NonNull ConfigureConstraintLayout rootView, @NonNull SimpleDraweeView sdServiceBanr, @NonNull RecyclerView rvServiceBanr) {
    this.rootView = rootView;
    this.sdServiceBanr = sdServiceBanr;
    this.rvServiceBanr = rvServiceBanr;
  }

  @Override
  @NonNull
  public ConfigureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.service_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdServiceBanr;
      SimpleDraweeView sdServiceBanr = ViewBindings.findChildViewById(rootView, id);
      if (sdServiceBanr == null) {
        break missingId;
      }

      id = R.id.rvServiceBanr;
      RecyclerView rvServiceBanr = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceBanr == null) {
        break missingId;
      }

      return new ServiceBannerBinding((ConfigureConstraintLayout) rootView, sdServiceBanr, rvServiceBanr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
