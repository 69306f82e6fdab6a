package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.casamia.CasamiaHomeItem;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * The styles of the Casamia home's style row (CasamiaStyleCtgListView), one name each; the style
 * shown is marked as selected. A tap shows that style and goes to the click listener. The items
 * of a style's more pages are kept on the style, so it shows them again when picked later.
 */
public class StyleCtgAdapter extends BaseUnitAdapter {
    private final StyleCtgClickListener clickListener;
    private int dataPosition;
    private int selected;

    public StyleCtgAdapter(Context context, DisplayMall displayMall, StyleCtgClickListener clickListener) {
        super(displayMall);
        this.clickListener = clickListener;
    }

    /** The styles (rows of CasamiaHomeItem) and the home list position of the style row. */
    public void setData(ArrayList<ListItem> items, int dataPosition) {
        this.dataPosition = dataPosition;
        setItems(items);
        notifyDataSetChanged();
    }

    /** Adds a more page's items to the style whose corner set is cornrSetId; hasNext is the page's "true" or "false". */
    public void saveStyleMoreData(ArrayList<ItemUnit> items, String cornrSetId, String hasNext) {
        for (ListItem row : getItems()) {
            if (!(row.getItem() instanceof CasamiaHomeItem)) continue;
            CasamiaHomeItem style = (CasamiaHomeItem) row.getItem();
            if (TextUtils.equals(style.getCornrSetId(), cornrSetId)) {
                if (style.getItemList() != null && items != null) style.getItemList().addAll(items);
                style.setHasNext(hasNext);
                return;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        int padding = DensityUtils.dpToPx(parent.getContext(), 12);
        name.setPadding(padding, padding, padding, padding);
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerAdapter.FixedViewHolder(name);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        if (!(item.getItem() instanceof CasamiaHomeItem)) return;
        CasamiaHomeItem style = (CasamiaHomeItem) item.getItem();
        TextView name = (TextView) holder.itemView;
        name.setText(style.getTitle());
        name.setSelected(position == selected);
        name.setOnClickListener(v -> {
            selected = position;
            notifyDataSetChanged();
            if (clickListener != null) clickListener.onStyleCtgClick(style, dataPosition);
        });
    }
}
