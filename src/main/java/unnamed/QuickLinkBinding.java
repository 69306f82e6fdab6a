/*
 * Binds the quick link layout: inflate creates the view tree and passes its root to bind, which
 * finds nine children in a fixed order (link flex view, progress bar, image, more frame and text,
 * label text, new marker, banner list and expand button) and stores them with the root in one
 * holder. A missing child stops the lookup at that point and throws instead of returning a partial
 * binding. The fields are final, so a binding always points at the views it was built with; other
 * views need another call to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.abcmm.presentation.view.progress.StoreHorizontalProgressBar;
import com.tool.component.ButtonComponent;
import com.tool.layoutmanager.fv.FlexView;

/**
 * Binding for R.layout.quick_link; bind returns one only if every child view below is found.
 */
public final class QuickLinkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexView rvQuickLink;

  @NonNull
  public final StoreHorizontalProgressBar progressBar;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final TextView tvQuickLinkTxt;

  /**
   * vNew is bound as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View vNew;

  @NonNull
  public final RecyclerView rvQuickBanr;

  @NonNull
  public final ButtonComponent bcExpand;

  /**
   * Reached only from bind, after each of the nine views has been found, so none of these
   * arguments is null.
   */
  private QuickLinkBinding(@NonNull FrameLayout rootView, @NonNull FlexView rvQuickLink, @NonNull StoreHorizontalProgressBar progressBar, @NonNull SimpleDraweeView sdvImage, @NonNull FrameLayout flMore, @NonNull AppCompatTextView tvMore, @NonNull TextView tvQuickLinkTxt, @NonNull View vNew, @NonNull RecyclerView rvQuickBanr, @NonNull ButtonComponent bcExpand) {
    this.rootView = rootView;
    this.rvQuickLink = rvQuickLink;
    this.progressBar = progressBar;
    this.sdvImage = sdvImage;
    this.flMore = flMore;
    this.tvMore = tvMore;
    this.tvQuickLinkTxt = tvQuickLinkTxt;
    this.vNew = vNew;
    this.rvQuickBanr = rvQuickBanr;
    this.bcExpand = bcExpand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.quick_link, parent, false);
    // attachToParent true needs a non-null parent; the addView call on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLinkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The lookup order matches the constructor's parameter order; when several views are absent,
      // the first one in this order is the one reported.
      id = R.id.rvQuickLink;
      FlexView rvQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickLink == null) {
        break missingId;
      }

      id = R.id.progressBar;
      StoreHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.flMore;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvQuickLinkTxt;
      TextView tvQuickLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLinkTxt == null) {
        break missingId;
      }

      id = R.id.vNew;
      View vNew = ViewBindings.findChildViewById(rootView, id);
      if (vNew == null) {
        break missingId;
      }

      id = R.id.rvQuickBanr;
      RecyclerView rvQuickBanr = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickBanr == null) {
        break missingId;
      }

      id = R.id.bcExpand;
      ButtonComponent bcExpand = ViewBindings.findChildViewById(rootView, id);
      if (bcExpand == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with a
      // ClassCastException rather than the missing view error.
      return new QuickLinkBinding((FrameLayout) rootView, rvQuickLink, progressBar, sdvImage, flMore, tvMore, tvQuickLinkTxt, vNew, rvQuickBanr, bcExpand);
    }
    // Reached only through a break, when id still holds the id of the first absent view;
    // getResourceName turns it into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
