/*
 * Gives typed access to an image, an item name, a discount rate, a price and a second price, whose
 * layout is merged into a caller's container. inflate adds the layout's children straight to the
 * given parent and then binds that parent, so the parent itself serves as the root. bind finds
 * each of the five views by id in a fixed order and throws, naming the first missing id, if any is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.t_product_row1_view; bind returns one only if every child view below is
 * found.
 */
public final class TProductRow1ViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView sdItemImg;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemPriceSub;

  private TProductRow1ViewBinding(@NonNull View rootView, @NonNull SimpleDraweeView sdItemImg, @NonNull AppCompatTextView tvItemNm, @NonNull TextView tvDiscountRate, @NonNull TextView tvItemPrice, @NonNull TextView tvItemPriceSub) {
    this.rootView = rootView;
    this.sdItemImg = sdItemImg;
    this.tvItemNm = tvItemNm;
    this.tvDiscountRate = tvDiscountRate;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceSub = tvItemPriceSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The container from inflate or the view passed to bind, not a view this layout created.
    return rootView;
  }

  @NonNull
  public static TProductRow1ViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // Checked before inflating, so a null parent fails without touching the inflater.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.t_product_row1_view, parent);
    // Binding the parent is what lets the merged children be found by id.
    return bind(parent);
  }

  @NonNull
  public static TProductRow1ViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups stop at the first gap: with sdItemImg present and tvItemNm missing, the exception
      // names tvItemNm and skips the rest.
      id = R.id.sdItemImg;
      SimpleDraweeView sdItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sdItemImg == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvDiscountRate;
      TextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceSub;
      TextView tvItemPriceSub = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceSub == null) {
        break missingId;
      }

      // No cast here, since the root is whatever container received the merged views.
      return new TProductRow1ViewBinding(rootView, sdItemImg, tvItemNm, tvDiscountRate, tvItemPrice, tvItemPriceSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
