package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;

import java.util.ArrayList;

/**
 * Rows of the plan shop tabs of the mall templates (outlet, small, early-morning): the sticky
 * category tabs (11) and one row per plan shop (13, a PlanShopData): its banner, main title and
 * sub text, and its products in a strip under them. A tap on the banner or the titles sends the
 * row's area log and opens the plan shop. The closing rows are drawn as MallListAdapter draws them.
 * The row is built in code, as OutletItemAdapter builds its rows.
 */
public class PlanShopAdapter extends MallListAdapter {
    public static final int VIEW_TYPE_PLAN_SHOP = 13;

    /** Image type of banner images, as the other banner views load them. */
    private static final int IMAGE_TYPE_BANNER = 200;

    private final int planShopViewType;

    public PlanShopAdapter(DisplayMall displayMall) {
        this(displayMall, VIEW_TYPE_PLAN_SHOP);
    }

    /** For lists that give their plan shop rows another view type. */
    protected PlanShopAdapter(DisplayMall displayMall, int planShopViewType) {
        super(displayMall);
        this.planShopViewType = planShopViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == planShopViewType) {
            return new PlanShopHolder(parent.getContext(), displayMall);
        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        if (holder instanceof PlanShopHolder) {
            if (item.getItem() instanceof PlanShopData) {
                ((PlanShopHolder) holder).bind((PlanShopData) item.getItem(), item.getIReacting());
            }
            return;
        }
        super.onBindItemViewHolder(holder, item, position);
    }

    /** A plan shop: banner, titles and its product strip. */
    private static final class PlanShopHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView banner;
        private final TextView title;
        private final TextView subText;
        private final RecyclerView products;
        private final BaseUnitAdapter productAdapter;
        private final View divider;

        PlanShopHolder(Context context, DisplayMall displayMall) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dpToPx(context, 16);

            banner = new SimpleDraweeView(context);
            banner.setAspectRatio(2f);
            root.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            title.setPadding(padding, padding / 2, padding, 0);
            root.addView(title);

            subText = new TextView(context);
            subText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            subText.setPadding(padding, 0, padding, padding / 2);
            root.addView(subText);

            products = new RecyclerView(context);
            products.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            productAdapter = new BaseUnitAdapter(displayMall);
            products.setAdapter(productAdapter);
            root.addView(products, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            divider = new View(context);
            divider.setBackgroundColor(0xFFEEEEEE);
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 8)));
        }

        void bind(PlanShopData data, OptionReacting reacting) {
            banner.setContentDescription(data.getBanrRplcTextNm());
            ImageLoader.loadImage(IMAGE_TYPE_BANNER, banner, data.getImgFileNm(), null);
            title.setText(data.getMaiTitleNm1());
            title.setVisibility(TextUtils.isEmpty(data.getMaiTitleNm1()) ? View.GONE : View.VISIBLE);
            subText.setText(data.getSubText());
            subText.setVisibility(TextUtils.isEmpty(data.getSubText()) ? View.GONE : View.VISIBLE);
            divider.setVisibility(data.hasBottomDivider() ? View.VISIBLE : View.GONE);

            ArrayList<ListItem> rows = new ArrayList<>();
            if (data.getItemUnits() != null) {
                for (ProductUnit unit : data.getItemUnits()) {
                    rows.add(new ListItem(BaseUnitAdapter.VIEW_TYPE_PRODUCT, unit));
                }
            }
            productAdapter.setItems(rows);
            productAdapter.notifyDataSetChanged();
            products.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);

            View.OnClickListener open = v -> {
                ReactingLogger.sendReacting(reacting);
                if (!TextUtils.isEmpty(data.getLinkUrl())) {
                    UrlOpener.INSTANCE.openUrl(data.getLinkUrl());
                }
            };
            banner.setOnClickListener(open);
            title.setOnClickListener(open);
            subText.setOnClickListener(open);
        }
    }
}
