package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.minolio.base.data.entity.SortList;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort spinner rows: a SortList shows its sort name, a TabItem its tab name, any other item its
 * text. The selected sort is shown in bold in the drop-down list.
 */
public class SortListAdapter<T> extends ArrayAdapter<T> {

    private int selectedPosition = 0;

    public SortListAdapter(Context context, ArrayList<T> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /** Replaces the rows. */
    public void setItems(List<T> items) {
        setNotifyOnChange(false);
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    /** Marks the row at position as the chosen sort. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        bindText(view, position, false);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        bindText(view, position, position == selectedPosition);
        return view;
    }

    private void bindText(View view, int position, boolean bold) {
        if (!(view instanceof TextView)) {
            return;
        }
        T item = getItem(position);
        TextView textView = (TextView) view;
        textView.setText(item instanceof SortList ? ((SortList) item).getSortNm()
                : item instanceof TabItem ? ((TabItem) item).getTabItemNm() : String.valueOf(item));
        textView.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
