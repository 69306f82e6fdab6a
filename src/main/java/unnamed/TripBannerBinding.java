/*
 * Binds the trip banner layout to typed fields. The inflate methods read the layout, attach it to
 * a parent on request and pass the root to bind. bind looks up the banner image, the four title
 * texts and the product list by id, and builds the binding only when all six are found. Each field
 * is final and set once in the private constructor, so a binding keeps pointing at the same views
 * for its whole life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.trip_banner; bind returns one only if every child view below is found.
 */
public final class TripBannerBinding implements ViewBinding {
  /**
   * The layout root, cast to FrameLayout in bind; getRoot hands it back so callers can place it in
   * a hierarchy.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final TextView tvMainTitleNm01;

  @NonNull
  public final TextView tvMainTitleNm02;

  @NonNull
  public final TextView tvSubTitleNm01;

  @NonNull
  public final TextView tvSubTitleNm02;

  /**
   * The product list under the banner; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvProdItem;

  private TripBannerBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvBanner, @NonNull TextView tvMainTitleNm01, @NonNull TextView tvMainTitleNm02, @NonNull TextView tvSubTitleNm01, @NonNull TextView tvSubTitleNm02, @NonNull RecyclerView rvProdItem) {
    this.rootView = rootView;
    this.sdvBanner = sdvBanner;
    this.tvMainTitleNm01 = tvMainTitleNm01;
    this.tvMainTitleNm02 = tvMainTitleNm02;
    this.tvSubTitleNm01 = tvSubTitleNm01;
    this.tvSubTitleNm02 = tvSubTitleNm02;
    this.rvProdItem = rvProdItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.trip_banner, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a view that is not found throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static TripBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdvBanner;
      // The first lookup that returns null leaves the block with id still naming that view, and
      // the later lookups are skipped.
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = R.id.tvMainTitleNm01;
      TextView tvMainTitleNm01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitleNm01 == null) {
        break missingId;
      }

      id = R.id.tvMainTitleNm02;
      TextView tvMainTitleNm02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitleNm02 == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNm01;
      TextView tvSubTitleNm01 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNm01 == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNm02;
      TextView tvSubTitleNm02 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNm02 == null) {
        break missingId;
      }

      id = R.id.rvProdItem;
      RecyclerView rvProdItem = ViewBindings.findChildViewById(rootView, id);
      if (rvProdItem == null) {
        break missingId;
      }

      // Reached only when all six lookups found their view; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new TripBannerBinding((FrameLayout) rootView, sdvBanner, tvMainTitleNm01, tvMainTitleNm02, tvSubTitleNm01, tvSubTitleNm02, rvProdItem);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate methods declare no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
