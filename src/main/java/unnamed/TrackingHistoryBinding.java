/*
 * Typed references to the views of tracking_history. inflate builds the view tree unattached and
 * hands its root to bind. bind looks up four children in order and throws a NullPointerException
 * naming the first one it does not find. Unlike bindings with a private constructor, this one can
 * also be built directly with views the caller already holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for tracking_history: a header of back, clear and refresh buttons over the list.
 */
public final class TrackingHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView rvTracking;

  /**
   * A public constructor lets callers skip bind, so the non-null promise on each field then
   * depends on the caller's arguments.
   */
  public TrackingHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivRefresh, @NonNull RecyclerView rvTracking) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivRefresh = ivRefresh;
    this.rvTracking = rvTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view as the layout root rather than the parent, and the addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.tracking_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.rvTracking;
      RecyclerView rvTracking = ViewBindings.findChildViewById(rootView, id);
      if (rvTracking == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root in tracking_history and throws ClassCastException
      // otherwise.
      return new TrackingHistoryBinding((LinearLayout) rootView, ivBack, ivClear, ivRefresh, rvTracking);
    }
    // id is the last id assigned before the break, so the message names the missing view; for
    // example, a missing rvTracking after three successful lookups reports R.id.rvTracking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
