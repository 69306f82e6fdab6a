package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.nontemplate.trip.abcmm.unit.banner.linebanner.TripPagerBannerListView;

/**
 * Binding for R.layout.trip_banner2; bind returns one only if every child view below is found.
 */
public final class TripBannerBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TripPagerBannerListView vPagerBanr;

  private TripBannerBinding2(@NonNull FrameLayout rootView, @NonNull TripPagerBannerListView vPagerBanr) {
    this.rootView = rootView;
    this.vPagerBanr = vPagerBanr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripBannerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripBannerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.trip_banner2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripBannerBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vPagerBanr;
      TripPagerBannerListView vPagerBanr = ViewBindings.findChildViewById(rootView, id);
      if (vPagerBanr == null) {
        break missingId;
      }

      return new TripBannerBinding2((FrameLayout) rootView, vPagerBanr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
