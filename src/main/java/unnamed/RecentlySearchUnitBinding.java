package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.minolio.feature.nontemplate.trip.abcmm.unit.recently.TripRecentlySearchView;

/**
 * Binding for R.layout.recently_search_unit; bind returns one only if every child view below is
 * found.
 */
public final class RecentlySearchUnitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TripRecentlySearchView vRecentlySearch;

  private RecentlySearchUnitBinding(@NonNull FrameLayout rootView, @NonNull TripRecentlySearchView vRecentlySearch) {
    this.rootView = rootView;
    this.vRecentlySearch = vRecentlySearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlySearchUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlySearchUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.recently_search_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlySearchUnitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vRecentlySearch;
      TripRecentlySearchView vRecentlySearch = ViewBindings.findChildViewById(rootView, id);
      if (vRecentlySearch == null) {
        break missingId;
      }

      return new RecentlySearchUnitBinding((FrameLayout) rootView, vRecentlySearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
