/*
 * Holds the views of the live_schedule layout: a FrameLayout root and seven typed children found
 * by id. Both inflate overloads build the view tree, optionally add it to a parent, and pass it to
 * bind. bind looks up each child in a fixed order. It either returns a binding that holds all of
 * them or throws on the first one absent. Callers then read the public fields directly, and the
 * binding keeps no state beyond these references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.live_schedule; bind returns one only if every child view below is found.
 */
public final class LiveScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvState;

  /**
   * Declared as AppCompatTextView, so the view with this id must be one, or the cast on the lookup
   * result in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSsgOnly;

  private LiveScheduleBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvBtn, @NonNull TextView tvState, @NonNull AppCompatTextView tvCategory, @NonNull TextView tvTitle, @NonNull TextView tvInfo, @NonNull TextView tvSsgOnly) {
    this.rootView = rootView;
    this.sdvImage = sdvImage;
    this.tvBtn = tvBtn;
    this.tvState = tvState;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.tvInfo = tvInfo;
    this.tvSsgOnly = tvSsgOnly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.live_schedule, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent; with null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdvImage;
      // The lookup searches the children of rootView, so a root that carried one of these ids
      // itself would not count.
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      // The checks run in field order; with both tvBtn and tvTitle absent, the loop stops here and
      // the message names tvBtn.
      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSsgOnly;
      TextView tvSsgOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvSsgOnly == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView must be a FrameLayout or this cast
      // throws.
      return new LiveScheduleBinding((FrameLayout) rootView, sdvImage, tvBtn, tvState, tvCategory, tvTitle, tvInfo, tvSsgOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
