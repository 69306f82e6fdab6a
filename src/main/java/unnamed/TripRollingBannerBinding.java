/*
 * Holds the views of the rolling banner layout: a rolling pager, a title image, left, right and
 * control images, and two position texts. inflate always inflates without attaching, adds the root
 * to the parent itself if asked, and then goes through bind, so both entry points check the same
 * views. bind looks up each view by id in a fixed order and fails at the first one that is
 * missing. The root is cast to ConstraintLayout, so the layout's root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.viewpager2.GlobalRollingViewPager;

/**
 * Binding for R.layout.trip_rolling_banner; bind returns one only if every child view below is
 * found.
 */
public final class TripRollingBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlobalRollingViewPager vpRollingPager;

  @NonNull
  public final ImageView ivPagerTitle;

  @NonNull
  public final ImageView ivRollingLeft;

  @NonNull
  public final ImageView ivRollingRight;

  @NonNull
  public final ImageView ivRollingControl;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * The constructor is private, so a binding exists only through bind, after every view was found
   * non-null.
   */
  private TripRollingBannerBinding(@NonNull ConstraintLayout rootView, @NonNull GlobalRollingViewPager vpRollingPager, @NonNull ImageView ivPagerTitle, @NonNull ImageView ivRollingLeft, @NonNull ImageView ivRollingRight, @NonNull ImageView ivRollingControl, @NonNull TextView tvCurrentPosition, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.vpRollingPager = vpRollingPager;
    this.ivPagerTitle = ivPagerTitle;
    this.ivRollingLeft = ivRollingLeft;
    this.ivRollingRight = ivRollingRight;
    this.ivRollingControl = ivRollingControl;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripRollingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root without a parent and without layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripRollingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.trip_rolling_banner, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripRollingBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Suppose ivRollingLeft is absent. Then id holds R.id.ivRollingLeft when the block is left,
      // so the message names that resource, and the views after it are never looked up.
      id = R.id.vpRollingPager;
      GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRollingPager == null) {
        break missingId;
      }

      id = R.id.ivPagerTitle;
      ImageView ivPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPagerTitle == null) {
        break missingId;
      }

      id = R.id.ivRollingLeft;
      ImageView ivRollingLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRollingLeft == null) {
        break missingId;
      }

      id = R.id.ivRollingRight;
      ImageView ivRollingRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRollingRight == null) {
        break missingId;
      }

      id = R.id.ivRollingControl;
      ImageView ivRollingControl = ViewBindings.findChildViewById(rootView, id);
      if (ivRollingControl == null) {
        break missingId;
      }

      id = R.id.tvCurrentPosition;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new TripRollingBannerBinding((ConstraintLayout) rootView, vpRollingPager, ivPagerTitle, ivRollingLeft, ivRollingRight, ivRollingControl, tvCurrentPosition, tvTotalCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, never as a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
