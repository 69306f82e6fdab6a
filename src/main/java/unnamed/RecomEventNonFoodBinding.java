/*
 * Wraps the inflated recom_event_non_food view, the layout that RecomEventHelper.getRecomEventXml
 * picks for the NON_FOOD unit set. Its FrameLayout root holds an image and title, description and
 * end-date texts. inflate passes the root to bind, which resolves the four children by id in a
 * fixed order. bind then returns the binding or throws, naming the first one absent.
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
 * Binding for R.layout.recom_event_non_food; bind returns one only if every child view below is
 * found.
 */
public final class RecomEventNonFoodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is Fresco's SimpleDraweeView, so a plain ImageView under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvTitle;

  private RecomEventNonFoodBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdImage, @NonNull TextView tvDesc, @NonNull TextView tvEndDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sdImage = sdImage;
    this.tvDesc = tvDesc;
    this.tvEndDate = tvEndDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecomEventNonFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecomEventNonFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.recom_event_non_food, parent, false);
    // parent is dereferenced here, so attachToParent as true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecomEventNonFoodBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run sdImage, tvDesc, tvEndDate, then tvTitle. A layout lacking both tvDesc and
      // tvTitle fails on tvDesc.
      id = R.id.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new RecomEventNonFoodBinding((FrameLayout) rootView, sdImage, tvDesc, tvEndDate, tvTitle);
    }
    // Only a break reaches this line, so id is the last id tried, the one whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
