package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.traders.StoreNewsItem;

import java.util.ArrayList;

import kr.co.minolio.R;

/**
 * Rows of the Traders store news (TradersStoreNewsPresenter): one a store, the first (13) with
 * the store picker above it, the others (12) without. A row shows the store's name, address, hours,
 * holidays and phone number and the titles of its news. A tap on the picker goes to the listener
 * with the store names, a tap on the number with the number. With the user logged in, the user's
 * own store is marked as selected.
 */
public class StoreNewsAdapter extends BaseUnitAdapter {
    public static final int VIEW_TYPE_STORE = 12;
    public static final int VIEW_TYPE_FIRST_STORE = 13;

    /** Hears the taps of the store news rows. */
    public interface StoreNewsListener {
        /** The store picker was tapped; dialogList holds the store names in list order. */
        void onDialogClick(ArrayList<DataNode> dialogList);

        void onPhoneNumberSelect(String number);

        /** A store was picked; position is its row. */
        void onSpinnerSelect(int position);
    }

    private final StoreNewsListener listener;
    private final ArrayList<StoreNewsItem> stores = new ArrayList<>();
    private boolean login;

    public StoreNewsAdapter(DisplayMall displayMall, StoreNewsListener listener) {
        super(displayMall);
        this.listener = listener;
    }

    /** The stores the picker offers. */
    public void setDataList(ArrayList<StoreNewsItem> items) {
        stores.clear();
        if (items != null) stores.addAll(items);
    }

    public void setLogin(boolean login) {
        this.login = login;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_STORE && viewType != VIEW_TYPE_FIRST_STORE) {
            return super.onCreateItemViewHolder(parent, viewType);
        }
        LinearLayout column = new LinearLayout(parent.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dpToPx(parent.getContext(), 16);
        column.setPadding(padding, padding, padding, padding);
        column.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerAdapter.FixedViewHolder(column);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        if (!(item.getItem() instanceof StoreNewsItem) || !(holder.itemView instanceof LinearLayout)) return;
        StoreNewsItem store = (StoreNewsItem) item.getItem();
        LinearLayout column = (LinearLayout) holder.itemView;
        Context context = column.getContext();
        column.removeAllViews();
        if (item.getViewType() == VIEW_TYPE_FIRST_STORE) {
            TextView picker = addLine(column, context.getString(R.string.traders_store_select));
            picker.setOnClickListener(v -> {
                if (listener == null) return;
                ArrayList<DataNode> names = new ArrayList<>();
                for (StoreNewsItem entry : stores) {
                    names.add(new DataNode(entry.getStoreNm() != null ? entry.getStoreNm() : ""));
                }
                listener.onDialogClick(names);
            });
        }
        addLine(column, store.getStoreNm()).setSelected(login && "Y".equalsIgnoreCase(store.getMyStoreYn()));
        addLine(column, store.getAddress());
        addLine(column, store.getOpenTime());
        addLine(column, store.getHoliday());
        TextView phone = addLine(column, store.getTelNo());
        phone.setOnClickListener(v -> {
            if (listener != null) listener.onPhoneNumberSelect(store.getTelNo());
        });
        if (store.getNewsList() != null) {
            for (StoreNewsItem.StoreNews news : store.getNewsList()) {
                addLine(column, news.getMaiTitleNm1());
                addLine(column, news.getSubtitlNm1());
            }
        }
    }

    private TextView addLine(LinearLayout column, String text) {
        TextView line = new TextView(column.getContext());
        line.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        line.setText(text);
        line.setVisibility(TextUtils.isEmpty(text) ? TextView.GONE : TextView.VISIBLE);
        column.addView(line);
        return line;
    }
}
