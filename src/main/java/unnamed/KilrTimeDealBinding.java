package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tool.viewpager2.GlobalRollingViewPager;

import com.minolio.feature.template.presentation.unit.kilrtimedeal.timer.TKilrTimedealHeaderView;

/**
 * Binding for R.layout.kilr_time_deal; bind returns one only if every child view below is found.
 */
public final class KilrTimeDealBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalRollingViewPager vpTimedeal;

  @NonNull
  public final TKilrTimedealHeaderView headerTimedeal;

  private KilrTimeDealBinding(@NonNull FrameLayout rootView, @NonNull GlobalRollingViewPager vpTimedeal, @NonNull TKilrTimedealHeaderView headerTimedeal) {
    this.rootView = rootView;
    this.vpTimedeal = vpTimedeal;
    this.headerTimedeal = headerTimedeal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KilrTimeDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KilrTimeDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.kilr_time_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KilrTimeDealBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vpTimedeal;
      GlobalRollingViewPager vpTimedeal = ViewBindings.findChildViewById(rootView, id);
      if (vpTimedeal == null) {
        break missingId;
      }

      id = R.id.headerTimedeal;
      TKilrTimedealHeaderView headerTimedeal = ViewBindings.findChildViewById(rootView, id);
      if (headerTimedeal == null) {
        break missingId;
      }

      return new KilrTimeDealBinding((FrameLayout) rootView, vpTimedeal, headerTimedeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
