package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.outlet.OutletBrandList;

import java.util.List;

/**
 * Rows of one page of a brand layer (the Chicor and the outlet one), read from the layer each time the page is drawn: its popular
 * brands, or (BrandPagerAdapter.TYPE_INITIAL) all brands under their initials, or the search hits
 * while the layer searches. A brand's tap opens it through the layer.
 */
public class BrandInnerAdapter extends BaseUnitAdapter {
    private final String type;
    private final BrandLayerView layer;

    public BrandInnerAdapter(DisplayMall displayMall, String type, BrandLayerView layer) {
        super(displayMall);
        this.type = type;
        this.layer = layer;
    }

    @Override
    public int getItemCount() {
        // The layer fills and replaces its lists in place, so the rows are taken again on each
        // redraw.
        List<ListItem> rows = BrandPagerAdapter.TYPE_INITIAL.equals(type) ? layer.getInitialData() : layer.getPopularData();
        if (rows == null ? !getItems().isEmpty() : !rows.equals(getItems())) {
            setItems(rows);
        }
        return super.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = DensityUtils.dpToPx(context, 16);
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == BrandLayerPresenterImpl.VIEW_TYPE_INITIAL) {
            text.setPadding(padding, padding, padding, padding / 4);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            text.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            text.setPadding(padding, padding / 2, padding, padding / 2);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        return new RecyclerAdapter.FixedViewHolder(text);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        TextView text = (TextView) holder.itemView;
        Object data = item.getItem();
        if (data instanceof OutletBrandList) {
            OutletBrandList brand = (OutletBrandList) data;
            text.setText(brand.getBrandNm());
            text.setOnClickListener(v -> layer.addScreen(brand));
        } else {
            text.setText(data != null ? data.toString() : "");
            text.setOnClickListener(null);
        }
    }
}
