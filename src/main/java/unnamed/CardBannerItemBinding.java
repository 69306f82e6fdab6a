/*
 * Gives typed access to the four child views of the card banner item layout: the discount text, a
 * Fresco SimpleDraweeView for the card icon, the card name text and the description text. Either
 * inflate overload ends in bind. bind finds each view under the root and casts the root to
 * FrameLayout. Callers then read the public final fields, which never change after construction.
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
 * Binding for R.layout.card_banner_item; bind returns one only if every child view below is found.
 */
public final class CardBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final SimpleDraweeView sdvCardIcon;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardDesc;

  /**
   * Private, so a binding exists only after bind has found all four views; no argument here is
   * null.
   */
  private CardBannerItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDiscount, @NonNull SimpleDraweeView sdvCardIcon, @NonNull TextView tvCardName, @NonNull TextView tvCardDesc) {
    this.rootView = rootView;
    this.tvDiscount = tvDiscount;
    this.sdvCardIcon = sdvCardIcon;
    this.tvCardName = tvCardName;
    this.tvCardDesc = tvCardDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, so the
    // row gets its container's defaults when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.card_banner_item, parent, false);
    // Passing true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in the order tvDiscount, sdvCardIcon, tvCardName, tvCardDesc. If the icon and
      // the name were both absent, the message would name sdvCardIcon only.
      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.sdvCardIcon;
      SimpleDraweeView sdvCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvCardIcon == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardDesc;
      TextView tvCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after every child was
      // found.
      return new CardBannerItemBinding((FrameLayout) rootView, tvDiscount, sdvCardIcon, tvCardName, tvCardDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
