/*
 * Feeds a spinner with ChicorShopListEntity rows, using the platform's simple spinner layouts for
 * both the closed view and the dropdown rows. Both view methods call bindName, which writes the
 * shop's building name into the row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.minolio.base.data.entity.chicor.ChicorShopListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shops of the Chicor shop-info spinner; each row shows the shop's building name.
 */
public class ShopAdapter extends ArrayAdapter<ChicorShopListEntity> {

    public ShopAdapter(Context context, ArrayList<ChicorShopListEntity> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /** Replaces the shops shown. */
    public void setItems(List<ChicorShopListEntity> items) {
        // Turning off notify stops clear and addAll from each refreshing the spinner. The single
        // notifyDataSetChanged at the end also turns notify back on.
        setNotifyOnChange(false);
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindName(super.getDropDownView(position, convertView, parent), position);
    }

    private View bindName(View view, int position) {
        // A null entry at this position shows as empty text, not the string "null".
        ChicorShopListEntity shop = getItem(position);
        // A row view that is not a TextView is returned unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setText(shop == null ? "" : shop.getOfflineBldgNm());
        }
        return view;
    }
}
