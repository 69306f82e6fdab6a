/*
 * Gives typed access to the views of the banner5 layout: a FrameLayout root with a banner image,
 * two main-title and two sub-title texts, and a product RecyclerView. inflate creates the layout
 * and passes its root to bind. bind looks up the six children in field order and builds the
 * binding only if all are found, so the final public fields are never null once a binding exists.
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
 * Binding for R.layout.banner5; bind returns one only if every child view below is found.
 */
public final class BannerBinding5 implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the layout root to it. getRoot returns this same
   * instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final TextView tvMainTitleNm1;

  @NonNull
  public final TextView tvMainTitleNm2;

  @NonNull
  public final TextView tvSubTitleNm1;

  @NonNull
  public final TextView tvSubTitleNm2;

  /**
   * Only the RecyclerView itself is bound; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvProdItem;

  /**
   * Private and reached only from bind after all six lookups succeed; argument order follows the
   * lookups.
   */
  private BannerBinding5(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvBanner, @NonNull TextView tvMainTitleNm1, @NonNull TextView tvMainTitleNm2, @NonNull TextView tvSubTitleNm1, @NonNull TextView tvSubTitleNm2, @NonNull RecyclerView rvProdItem) {
    this.rootView = rootView;
    this.sdvBanner = sdvBanner;
    this.tvMainTitleNm1 = tvMainTitleNm1;
    this.tvMainTitleNm2 = tvMainTitleNm2;
    this.tvSubTitleNm1 = tvSubTitleNm1;
    this.tvSubTitleNm2 = tvSubTitleNm2;
    this.rvProdItem = rvProdItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding5 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.banner5, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding5 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Example: if only rvProdItem is missing, the first five lookups succeed, id ends as
      // R.id.rvProdItem, and the exception names rvProdItem.
      id = R.id.sdvBanner;
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = R.id.tvMainTitleNm1;
      // The result is cast to TextView at this assignment, so a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      TextView tvMainTitleNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitleNm1 == null) {
        break missingId;
      }

      id = R.id.tvMainTitleNm2;
      TextView tvMainTitleNm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitleNm2 == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNm1;
      TextView tvSubTitleNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNm1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNm2;
      TextView tvSubTitleNm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNm2 == null) {
        break missingId;
      }

      id = R.id.rvProdItem;
      RecyclerView rvProdItem = ViewBindings.findChildViewById(rootView, id);
      if (rvProdItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, such as a child
      // view passed in by mistake.
      return new BannerBinding5((FrameLayout) rootView, sdvBanner, tvMainTitleNm1, tvMainTitleNm2, tvSubTitleNm1, tvSubTitleNm2, rvProdItem);
    }
    // getResourceName renders the int id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
