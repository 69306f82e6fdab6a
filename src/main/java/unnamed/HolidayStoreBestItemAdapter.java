package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.specialstore.GiftCornrSet;

import java.util.ArrayList;

/**
 * Theme spinner of the holiday store's best items: one row per corner set, named by
 * getCornrSetNm(). The rows follow the list given, which the layout refills in place before it
 * notifies the adapter; they look the same in every mall.
 */
public class HolidayStoreBestItemAdapter extends ArrayAdapter<GiftCornrSet> {

    public HolidayStoreBestItemAdapter(Context context, ArrayList<GiftCornrSet> cornrSetList, DisplayMall displayMall) {
        super(context, android.R.layout.simple_spinner_item, cornrSetList);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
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
        GiftCornrSet cornrSet = getItem(position);
        if (view instanceof TextView && cornrSet != null) {
            ((TextView) view).setText(cornrSet.getCornrSetNm() == null ? "" : cornrSet.getCornrSetNm());
        }
        return view;
    }
}
