package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.minolio.base.data.entity.casamia.CasamiaShopInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries of the Casamia shop-info spinners (CasamiaShopInfoHeaderView): a region entry shows its
 * building name, a branch entry (no building name) its store name. Built as ShopAdapter is for
 * Chicor.
 */
public class SpinnerAdapter extends ArrayAdapter<CasamiaShopInfo.CasamiaShopListEntity> {

    public SpinnerAdapter(Context context, ArrayList<CasamiaShopInfo.CasamiaShopListEntity> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /** Replaces the entries shown; a null list leaves the spinner empty. */
    public void setItems(List<CasamiaShopInfo.CasamiaShopListEntity> items) {
        setNotifyOnChange(false);
        clear();
        if (items != null) {
            addAll(items);
        }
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
        CasamiaShopInfo.CasamiaShopListEntity entry = getItem(position);
        if (view instanceof TextView) {
            String name = "";
            if (entry != null) {
                name = !TextUtils.isEmpty(entry.getOfflineBldgNm()) ? entry.getOfflineBldgNm() : entry.getOfflineStrNm();
            }
            ((TextView) view).setText(name == null ? "" : name);
        }
        return view;
    }
}
