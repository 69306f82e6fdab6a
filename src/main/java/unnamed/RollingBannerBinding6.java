/*
 * Binds the rolling_banner6 layout, keeping typed references to its controller LinearLayout, the
 * two texts tvNow and tvTotal and the pager vPager. Both inflate overloads end in bind, which
 * finds the four children by id in a fixed order and hands them to the private constructor. The
 * root is cast to ConstraintLayout, so a root of another type fails with a ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.viewpager2.GlobalRollingViewPager;

/**
 * Binding for R.layout.rolling_banner6; bind returns one only if every child view below is found.
 */
public final class RollingBannerBinding6 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyController;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final GlobalRollingViewPager vPager;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private RollingBannerBinding6(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lyController, @NonNull TextView tvNow, @NonNull TextView tvTotal, @NonNull GlobalRollingViewPager vPager) {
    this.rootView = rootView;
    this.lyController = lyController;
    this.tvNow = tvNow;
    this.tvTotal = tvTotal;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingBannerBinding6 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingBannerBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.rolling_banner6, parent, false);
    // A true attachToParent with a null parent throws here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingBannerBinding6 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // With more than one view absent, the exception names whichever comes first in the order of
      // checks: lyController, tvNow, tvTotal, then vPager.
      id = R.id.lyController;
      LinearLayout lyController = ViewBindings.findChildViewById(rootView, id);
      if (lyController == null) {
        break missingId;
      }

      id = R.id.tvNow;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vPager;
      GlobalRollingViewPager vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      return new RollingBannerBinding6((ConstraintLayout) rootView, lyController, tvNow, tvTotal, vPager);
    }
    // Runs only after a break, when id still holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
