package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * The horizontal quick links of QuickLinkListView ("recommended services"): each row is a legacy
 * item (ItemList) shown as its image with its name under it; a tap logs the link under the row's
 * reacting depth and opens the item's link. Rows are built in code, as OutletItemAdapter builds
 * its banner rows.
 */
public class QuickLinkAdapter extends RecyclerView.Adapter<QuickLinkAdapter.QuickLinkHolder> {

    /** Image type of the quick link icons, as the other list images load them. */
    private static final int IMAGE_TYPE_ICON = 200;

    private final Context context;
    private final DisplayMall siteInfo;
    private final ArrayList<ListItem> items = new ArrayList<>();

    public QuickLinkAdapter(Context context, DisplayMall siteInfo) {
        this.context = context;
        this.siteInfo = siteInfo;
    }

    /** Replaces the rows and redraws the list. */
    public void setData(ArrayList<ListItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public QuickLinkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuickLinkHolder(context != null ? context : parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull QuickLinkHolder holder, int position) {
        Object data = items.get(position).getItem();
        if (data instanceof ItemUnit) {
            holder.bind((ItemUnit) data);
        }
    }

    private void onLinkClick(ItemUnit item) {
        String name = item.getItemNm() != null ? item.getItemNm() : "";
        if (!TextUtils.isEmpty(item.getReactingDepth1())) {
            // The depth holds "depth1|depth2|" as QuickLinkListView sets it.
            String depth = item.getReactingDepth1();
            while (depth.endsWith("|")) {
                depth = depth.substring(0, depth.length() - 1);
            }
            TrackingParam param = new TrackingParam();
            if (siteInfo != null) {
                param.setDomainSiteNo(siteInfo.getSiteNo());
            }
            ReactingLogger.sendReacting(depth, null, name, "", param);
        }
        if (!TextUtils.isEmpty(item.getItemLnkd())) {
            UrlOpener.INSTANCE.openUrl(item.getItemLnkd());
        }
    }

    /** One quick link: the icon with the name under it. */
    final class QuickLinkHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView icon;
        private final TextView name;

        QuickLinkHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dpToPx(context, 8);
            root.setPadding(padding, padding, padding, padding);

            int size = DensityUtils.dpToPx(context, 56);
            icon = new SimpleDraweeView(context);
            root.addView(icon, new LinearLayout.LayoutParams(size, size));

            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            name.setGravity(Gravity.CENTER);
            name.setPadding(0, padding / 2, 0, 0);
            root.addView(name);
        }

        void bind(ItemUnit item) {
            icon.setContentDescription(item.getItemNm());
            ImageLoader.loadImage(IMAGE_TYPE_ICON, icon, item.getItemImgUrl(), null);
            name.setText(item.getItemNm());
            itemView.setOnClickListener(v -> onLinkClick(item));
        }
    }
}
