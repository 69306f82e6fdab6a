package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;

import kr.co.minolio.R;

/**
 * Rows of the for-you brand layer (ForYouBrandPresenter): the chosen brand's products (type 0, a
 * ProductUnit) and, under them, the link to the brand's own page (13, its URL). The link row is
 * built in code, as OutletItemAdapter builds its plain rows.
 */
public class ForYouBrandAdapter extends RecyclerAdapter {
    public static final int VIEW_TYPE_PRODUCT = 0;
    public static final int VIEW_TYPE_BRAND_LINK = 13;

    /** The layer's mall; its rows need nothing of it beyond what the screen gives the holders. */
    public ForYouBrandAdapter(DisplayMall displayMall) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BRAND_LINK) {
            return new BrandLinkHolder(parent.getContext());
        }
        return newProductHolder(parent);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        if (holder instanceof ProductUnitViewHolder && data instanceof ProductUnit) {
            ProductUnitViewHolder productHolder = (ProductUnitViewHolder) holder;
            // The row's click reads the ProductUnit from the tag.
            productHolder.itemView.setTag(data);
            productHolder.setLogData(item.getLogData());
            productHolder.onDataChanged((ProductUnit) data, position);
        } else if (holder instanceof BrandLinkHolder) {
            ((BrandLinkHolder) holder).bind(data instanceof String ? (String) data : null);
        }
    }

    /**
     * A product row holder of the screen that shows the list; the screen is found from the list,
     * which lies in its view.
     */
    private RecyclerView.ViewHolder newProductHolder(ViewGroup parent) {
        BaseFragment screen = FindFragmentKt.findFragment(parent);
        if (screen == null) {
            throw new IllegalStateException("ForYouBrandAdapter's list is not in a screen");
        }
        BaseUnitViewHolder.ViewHolderProperty property =
                new BaseUnitViewHolder.ViewHolderProperty(screen, new VideoEventListener.EmptyVideoEventListener());
        return new ProductUnitViewHolder(parent, property);
    }

    /** "More brand products": opens the brand's page; hidden when the brand gives no link. */
    private static final class BrandLinkHolder extends RecyclerView.ViewHolder {
        private final TextView link;

        BrandLinkHolder(Context context) {
            super(new TextView(context));
            link = (TextView) itemView;
            int padding = DensityUtils.dpToPx(context, 16);
            link.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            link.setPadding(padding, padding, padding, padding);
            link.setGravity(Gravity.CENTER);
            link.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            link.setText(R.string.more_brand_products);
        }

        void bind(String url) {
            boolean hasLink = !TextUtils.isEmpty(url);
            link.setVisibility(hasLink ? android.view.View.VISIBLE : android.view.View.GONE);
            link.setOnClickListener(hasLink ? v -> UrlOpener.INSTANCE.openUrl(url) : null);
        }
    }
}
