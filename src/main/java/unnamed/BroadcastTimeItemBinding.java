/*
 * Binds the broadcast time item layout. inflate creates the ConstraintLayout tree, and bind looks
 * up two image views, a LinearLayoutCompat and a text view by id, in that order, before building
 * the holder. The first absent view stops the lookup, and its resource name goes into a
 * NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BroadcastTimeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOnAir;

  @NonNull
  public final AppCompatImageView ivTimer;

  @NonNull
  public final LinearLayoutCompat llBroadcastTime;

  @NonNull
  public final AppCompatTextView tvBroadcastTime;

  public BroadcastTimeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOnAir, @NonNull AppCompatImageView ivTimer,
      @NonNull LinearLayoutCompat llBroadcastTime, @NonNull AppCompatTextView tvBroadcastTime) {
    this.rootView = rootView;
    this.ivOnAir = ivOnAir;
    this.ivTimer = ivTimer;
    this.llBroadcastTime = llBroadcastTime;
    this.tvBroadcastTime = tvBroadcastTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so an optional parent only lends layout params.
    // Attaching is then done by hand and needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.item_t_tv_broadcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastTimeItemBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so that a break leaves it naming the lookup that failed.
    int id;
    missingId: {
      // For example, with ivOnAir and ivTimer found but llBroadcastTime absent, id is
      // ViewIds.llBroadcastTime at the break. tvBroadcastTime is never searched, and
      // llBroadcastTime's name is reported.
      id = ViewIds.ivOnAir;
      AppCompatImageView ivOnAir = ViewBindings.findChildViewById(rootView, id);
      if (ivOnAir == null) {
        break missingId;
      }

      id = ViewIds.ivTimer;
      AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = ViewIds.llBroadcastTime;
      LinearLayoutCompat llBroadcastTime = ViewBindings.findChildViewById(rootView, id);
      if (llBroadcastTime == null) {
        break missingId;
      }

      id = ViewIds.tvBroadcastTime;
      AppCompatTextView tvBroadcastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastTime == null) {
        break missingId;
      }

      // This point is reached only after all four lookups succeed. A root that is not a
      // ConstraintLayout fails this cast.
      return new BroadcastTimeItemBinding((ConstraintLayout) rootView, ivOnAir, ivTimer,
          llBroadcastTime, tvBroadcastTime);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
