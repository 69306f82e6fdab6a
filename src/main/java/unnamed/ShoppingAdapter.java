/*
 * Runs the recipe shopping rows through the base unit adapter, with two shopping view types added
 * on top. A shopping product row is created as the base VIEW_TYPE_PRODUCT, so it uses whatever
 * holder the base makes for products. The barcode row is built in code as a full-width image. On
 * bind, each product's checked state is first set from the screen's checked list, and only then
 * does the base binding draw it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.recipe.RecipeShoppingData;

/**
 * Rows of the recipe shopping layer (RecipeShoppingPresenter): a product per ingredient (0, drawn
 * by the product unit holder with its check box ticked when the screen has the item ticked) and
 * the barcode image (13).
 */
public class ShoppingAdapter extends BaseUnitAdapter {
    public static final int VIEW_TYPE_SHOPPING_PRODUCT = 0;
    public static final int VIEW_TYPE_BARCODE = 13;

    private final CheckableFragment checkable;

    public ShoppingAdapter(DisplayMall displayMall, CheckableFragment checkable) {
        super(displayMall);
        this.checkable = checkable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_SHOPPING_PRODUCT:
                // Type 0 is handed to the base as VIEW_TYPE_PRODUCT, so shopping products get the
                // base product holder without a holder of their own.
                return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            case VIEW_TYPE_BARCODE: {
                Context context = parent.getContext();
                SimpleDraweeView barcode = new SimpleDraweeView(context);
                int padding = DensityUtils.dpToPx(context, 16);
                barcode.setPadding(padding, padding, padding, padding);
                barcode.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The width follows the parent and the ratio 3f makes the height a third of it: a
                // 1080px-wide list gives a 360px-high barcode, and the 16dp padding sits inside
                // that.
                barcode.setAspectRatio(3f);
                return new RecyclerAdapter.FixedViewHolder(barcode);
            }
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        if (item.getViewType() == VIEW_TYPE_BARCODE) {
            if (data instanceof RecipeShoppingData) {
                ImageLoader.loadImage(new LoadTag(getClass(), getClass().getSimpleName()), 200, (SimpleDraweeView) holder.itemView, ((RecipeShoppingData) data).getBarcodeImgUrl());
            }
            // Returns before the base binding, which never sees the barcode row; data that is not
            // RecipeShoppingData leaves the image unloaded.
            return;
        }
        if (data instanceof ProductUnit) {
            ProductUnit unit = (ProductUnit) data;
            // The tick is reset on every bind from the screen's list, so a recycled row never
            // keeps a stale check; the match uses ItemUnit equality through contains.
            unit.setChecked(checkable.getCheckedProductList().contains(unit.getItemUnit()));
        }
        super.onBindItemViewHolder(holder, item, position);
    }
}
