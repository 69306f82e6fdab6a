/*
 * Gives typed access to the views of the live item layout. inflate builds the view tree and passes
 * its root to bind, which looks up each child by id in a fixed order and either returns a binding
 * holding all eight children or throws, naming the first one it could not find. The root itself
 * must be a FrameLayout, since it is cast without a check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.live_item; bind returns one only if every child view below is found.
 */
public final class LiveItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvThumbnail;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvSsgOnly;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind after every lookup has succeeded, so none of the arguments is null.
   */
  private LiveItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvThumbnail, @NonNull TextView tvMainTitle, @NonNull TextView tvLiveState, @NonNull TextView tvAlarm, @NonNull TextView tvSsgOnly, @NonNull TextView tvCategory, @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.sdvThumbnail = sdvThumbnail;
    this.tvMainTitle = tvMainTitle;
    this.tvLiveState = tvLiveState;
    this.tvAlarm = tvAlarm;
    this.tvSsgOnly = tvSsgOnly;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.live_item, parent, false);
    // A true attachToParent needs a non-null parent; a null one fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; it is read only after a break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups follow field order. For example, with tvAlarm absent, sdvThumbnail, tvMainTitle
      // and tvLiveState are found, id becomes R.id.tvAlarm, findChildViewById returns null, and
      // the break jumps to the throw below with that id.
      id = R.id.sdvThumbnail;
      SimpleDraweeView sdvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (sdvThumbnail == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvLiveState;
      TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tvAlarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tvSsgOnly;
      TextView tvSsgOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvSsgOnly == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view.
      return new LiveItemBinding((FrameLayout) rootView, sdvThumbnail, tvMainTitle, tvLiveState, tvAlarm, tvSsgOnly, tvCategory, tvDate, tvTime);
    }
    // getResourceName gives the id's full package:type/name form, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
