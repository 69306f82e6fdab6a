/*
 * Finds the eight child views of the item_banner layout once and keeps them as final fields, so
 * callers reach them without repeated lookups. Either inflate overload inflates the layout,
 * optionally adds it to the parent and hands the root to bind. bind looks up the views in field
 * order and builds the binding only when all of them exist. The root is cast to FrameLayout, so a
 * layout whose root is another type fails with a ClassCastException.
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
import com.tool.ad.AdIconView;

/**
 * Binding for R.layout.item_banner; bind returns one only if every child view below is found.
 */
public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdIconView aivAdIcon;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final SimpleDraweeView sdImg;

  @NonNull
  public final SimpleDraweeView sdBanner;

  @NonNull
  public final AdIconView vAdIcon;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  /**
   * Private, so only bind creates instances, and only after all eight lookups have returned
   * non-null views.
   */
  private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull AdIconView aivAdIcon, @NonNull AppCompatTextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull SimpleDraweeView sdImg, @NonNull SimpleDraweeView sdBanner, @NonNull AdIconView vAdIcon, @NonNull TextView tvTitle1, @NonNull AppCompatTextView tvTitle2) {
    this.rootView = rootView;
    this.aivAdIcon = aivAdIcon;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.sdImg = sdImg;
    this.sdBanner = sdBanner;
    this.vAdIcon = vAdIcon;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params for, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    // Adding after inflation appends the root as the parent's last child, carrying the params that
    // were built from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // findChildViewById searches rootView's descendants; if several views are missing, the
      // exception names the first in this order, e.g. aivAdIcon even when tvTitle2 is also absent.
      id = R.id.aivAdIcon;
      AdIconView aivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivAdIcon == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.sdImg;
      SimpleDraweeView sdImg = ViewBindings.findChildViewById(rootView, id);
      if (sdImg == null) {
        break missingId;
      }

      id = R.id.sdBanner;
      SimpleDraweeView sdBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdBanner == null) {
        break missingId;
      }

      id = R.id.vAdIcon;
      AdIconView vAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAdIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the views are passed in the constructor's
      // parameter order.
      return new ItemBannerBinding((FrameLayout) rootView, aivAdIcon, tvMainTitle, tvSubTitle, sdImg, sdBanner, vAdIcon, tvTitle1, tvTitle2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
