/*
 * Holds typed references to the twelve child views of the product_item layout, whose root is a
 * FrameLayout. inflate builds the tree from R.layout.product_item and passes its root to bind.
 * bind finds each view by id, stops at the first absent one, and builds the binding through the
 * private constructor only when all twelve are found. Every field is final and non-null once
 * built, so callers read them directly without checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.button.OvalCartButton;

/**
 * Binding for R.layout.product_item; bind returns one only if every child view below is found.
 */
public final class ProductItemBinding implements ViewBinding {
  /**
   * Backs getRoot. Because of the cast in bind, the layout's root has to be a FrameLayout, or
   * binding throws a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields match the layout's R.id names one to one. Each declared type must fit the view the
   * layout puts under that id, because bind casts the lookup result to it.
   */
  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final OvalCartButton btnCart;

  /**
   * A Space draws nothing; like sMiddle below, it counts only through its size and position.
   */
  @NonNull
  public final Space sBackPanel;

  @NonNull
  public final AppCompatTextView tvBrandNm;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final TextView tvDispPrice;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final View vSoldOut;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Only bind calls this, after checking each view, so the arguments are never null here.
   */
  private ProductItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdImage, @NonNull OvalCartButton btnCart, @NonNull Space sBackPanel, @NonNull AppCompatTextView tvBrandNm, @NonNull AppCompatTextView tvItemNm, @NonNull Space sMiddle, @NonNull TextView tvDispPrice, @NonNull SimpleDraweeView sdvImage, @NonNull View vSoldOut, @NonNull TextView tvProductName, @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.sdImage = sdImage;
    this.btnCart = btnCart;
    this.sBackPanel = sBackPanel;
    this.tvBrandNm = tvBrandNm;
    this.tvItemNm = tvItemNm;
    this.sMiddle = sMiddle;
    this.tvDispPrice = tvDispPrice;
    this.sdvImage = sdvImage;
    this.vSoldOut = vSoldOut;
    this.tvProductName = tvProductName;
    this.tvDcRate = tvDcRate;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root then has no layout params,
    // and the code that adds it to a container sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Each step sets id, looks it up under rootView (its descendants, not rootView itself) and
      // leaves the block at the first miss, so later views are not searched.
      id = R.id.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = R.id.btnCart;
      OvalCartButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.sBackPanel;
      Space sBackPanel = ViewBindings.findChildViewById(rootView, id);
      if (sBackPanel == null) {
        break missingId;
      }

      id = R.id.tvBrandNm;
      AppCompatTextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      id = R.id.tvDispPrice;
      TextView tvDispPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDispPrice == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.vSoldOut;
      View vSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (vSoldOut == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvDcRate;
      AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the FrameLayout cast on rootView is
      // the last thing that can fail.
      return new ProductItemBinding((FrameLayout) rootView, sdImage, btnCart, sBackPanel, tvBrandNm, tvItemNm, sMiddle, tvDispPrice, sdvImage, vSoldOut, tvProductName, tvDcRate, tvPrice);
    }
    // Reached only through a break. getResourceName gives the full name of the missing id, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
