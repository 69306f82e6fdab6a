/*
 * Binds the rolling_banner4 layout: it inflates or accepts a view tree and keeps typed references
 * to its play/pause view, show-all button, controller group, the two count texts and the rolling
 * pager. Both inflate overloads end in bind, which finds each child by id in a fixed order and
 * passes them all to the private constructor, so every instance has each field set. bind also
 * casts the root to ConfigureConstraintLayout, so a root of another type fails with a
 * ClassCastException rather than the missing-view exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.RollingPlayPauseView;
import com.tool.component.ButtonComponent;
import com.tool.viewgroup.ConfigureConstraintLayout;
import com.tool.viewpager2.GlobalRollingViewPager;

/**
 * Binding for R.layout.rolling_banner4; bind returns one only if every child view below is found.
 */
public final class RollingBannerBinding4 implements ViewBinding {
  /**
   * Root of the tree, handed out only through getRoot; the public fields are its descendants.
   */
  @NonNull
  private final ConfigureConstraintLayout rootView;

  @NonNull
  public final RollingPlayPauseView bcPlayPause;

  @NonNull
  public final ButtonComponent bcShowAll;

  @NonNull
  public final Group gpController;

  @NonNull
  public final TextView tvCountAll;

  @NonNull
  public final TextView tvCountCurrent;

  @NonNull
  public final GlobalRollingViewPager vpRollingPager;

  /**
   * Private, so a binding can only come from bind after all six lookups returned non-null.
   */
  private RollingBannerBinding4(@NonNull ConfigureConstraintLayout rootView, @NonNull RollingPlayPauseView bcPlayPause, @NonNull ButtonComponent bcShowAll, @NonNull Group gpController, @NonNull TextView tvCountAll, @NonNull TextView tvCountCurrent, @NonNull GlobalRollingViewPager vpRollingPager) {
    this.rootView = rootView;
    this.bcPlayPause = bcPlayPause;
    this.bcShowAll = bcShowAll;
    this.gpController = gpController;
    this.tvCountAll = tvCountAll;
    this.tvCountCurrent = tvCountCurrent;
    this.vpRollingPager = vpRollingPager;
  }

  @Override
  @NonNull
  public ConfigureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingBannerBinding4 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingBannerBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.rolling_banner4, parent, false);
    // parent is dereferenced here although it is nullable, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingBannerBinding4 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // When several views are absent, only the first in this order is reported: bcPlayPause is
      // checked before bcShowAll, and so on down to vpRollingPager.
      id = R.id.bcPlayPause;
      RollingPlayPauseView bcPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (bcPlayPause == null) {
        break missingId;
      }

      id = R.id.bcShowAll;
      ButtonComponent bcShowAll = ViewBindings.findChildViewById(rootView, id);
      if (bcShowAll == null) {
        break missingId;
      }

      id = R.id.gpController;
      Group gpController = ViewBindings.findChildViewById(rootView, id);
      if (gpController == null) {
        break missingId;
      }

      id = R.id.tvCountAll;
      TextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = R.id.tvCountCurrent;
      TextView tvCountCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCurrent == null) {
        break missingId;
      }

      id = R.id.vpRollingPager;
      GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRollingPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new RollingBannerBinding4((ConfigureConstraintLayout) rootView, bcPlayPause, bcShowAll, gpController, tvCountAll, tvCountCurrent, vpRollingPager);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
