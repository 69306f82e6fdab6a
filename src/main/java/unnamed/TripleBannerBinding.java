/*
 * Ties the triple banner layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up three image views and three text views in a fixed order. It either
 * builds the binding or throws, naming the first id it could not find. Callers attach getRoot to a
 * hierarchy and fill the six public fields with images and captions.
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
 * Binding for R.layout.triple_banner; bind returns one only if every child view below is found.
 */
public final class TripleBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdBanner01;

  @NonNull
  public final SimpleDraweeView sdBanner02;

  @NonNull
  public final SimpleDraweeView sdBanner03;

  @NonNull
  public final TextView tvDesc01;

  @NonNull
  public final TextView tvDesc02;

  @NonNull
  public final TextView tvDesc03;

  /**
   * Private, so instances come only from bind, after all six views have been checked for null.
   */
  private TripleBannerBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdBanner01, @NonNull SimpleDraweeView sdBanner02, @NonNull SimpleDraweeView sdBanner03, @NonNull TextView tvDesc01, @NonNull TextView tvDesc02, @NonNull TextView tvDesc03) {
    this.rootView = rootView;
    this.sdBanner01 = sdBanner01;
    this.sdBanner02 = sdBanner02;
    this.sdBanner03 = sdBanner03;
    this.tvDesc01 = tvDesc01;
    this.tvDesc02 = tvDesc02;
    this.tvDesc03 = tvDesc03;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.triple_banner, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups follow the field order. For example, if sdBanner02 is absent, sdBanner01 is found,
      // id becomes R.id.sdBanner02, and the break leads to an exception naming it; the tvDesc
      // lookups never run.
      id = R.id.sdBanner01;
      SimpleDraweeView sdBanner01 = ViewBindings.findChildViewById(rootView, id);
      if (sdBanner01 == null) {
        break missingId;
      }

      id = R.id.sdBanner02;
      SimpleDraweeView sdBanner02 = ViewBindings.findChildViewById(rootView, id);
      if (sdBanner02 == null) {
        break missingId;
      }

      id = R.id.sdBanner03;
      SimpleDraweeView sdBanner03 = ViewBindings.findChildViewById(rootView, id);
      if (sdBanner03 == null) {
        break missingId;
      }

      id = R.id.tvDesc01;
      TextView tvDesc01 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc01 == null) {
        break missingId;
      }

      id = R.id.tvDesc02;
      TextView tvDesc02 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc02 == null) {
        break missingId;
      }

      id = R.id.tvDesc03;
      TextView tvDesc03 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc03 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a FrameLayout.
      return new TripleBannerBinding((FrameLayout) rootView, sdBanner01, sdBanner02, sdBanner03, tvDesc01, tvDesc02, tvDesc03);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
