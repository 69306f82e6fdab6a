/*
 * Builds a filter bar with a sort spinner and an on/off switch, and reports both to a
 * FilterSortEventListener. The constructor inflates the layout, wires the switch click and gives
 * the spinner an empty SortListAdapter. setFilterSortList then fills the adapter, picks the
 * default position and sets the switch icon. Spinner choices report a position and its SortList,
 * while the switch reports -1 and either the stored selectedSort or null. The listener must be set
 * before the switch is tapped.
 */
package com.minolio.base.presentation.malltemplate.emall.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.SortList;
import com.minolio.base.presentation.common.filter.view.BaseFilterLayout;
import com.minolio.base.presentation.common.filter.view.DynamicSpinner;

import java.util.ArrayList;

import kr.co.minolio.R;
import unnamed.FilterSortEventListener;
import unnamed.SortListAdapter;

public class EmallNewSaleFilterLayout extends BaseFilterLayout {

    public DynamicSpinner spinner;
    public LinearLayout sortLayout;
    public TextView sortText;
    public ImageView checkedIcon;

    public SortListAdapter<SortList> adapter;
    public FilterSortEventListener listener;
    public ArrayList<SortList> sortList;
    public SortList selectedSort;

    public EmallNewSaleFilterLayout(Context context) {
        this(context, null);
    }

    public EmallNewSaleFilterLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmallNewSaleFilterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public void initAdapter(){
        // Starts empty so the spinner has an adapter before any data arrives; setFilterSortList
        // later puts the items into it.
        adapter = new SortListAdapter<>(getContext(), new ArrayList<SortList>());
        spinner.setAdapter(adapter);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.emall_new_sale_list_item_filter, this);
        spinner = view.findViewById(R.id.dynamic_spinner);
        sortLayout = view.findViewById(R.id.ll_ssg_layout);
        sortText = view.findViewById(R.id.tv_ssg_sort);
        checkedIcon = view.findViewById(R.id.img_checked);

        sortLayout.setOnClickListener(toggleListener);

        initAdapter();

    }

    /**
     * 해당 초기값들을 세팅한다.<br>
     * sortList의 null체크, size체크를 한다.<br>
     * @param sortList {@link ArrayList<SortList>}
     * @param selectedSort {@link SortList}
     */
    public void setFilterSortList(ArrayList<SortList> sortList, SortList selectedSort, int defaultPosition, boolean checked){
        if(spinner == null) return;

        // A null selectedSort keeps the previous value rather than clearing it.
        if(selectedSort != null)
            this.selectedSort = selectedSort;

        // A null or empty list leaves the current items and selection unchanged; otherwise
        // defaultPosition must index within the new list.
        if(sortList != null && sortList.size() > 0){
            this.sortList = sortList;
            adapter.setItems(sortList);

            // The listener is cleared before the default position is applied and set again after,
            // so the default is applied while no listener is attached.
            spinner.setOnItemSelectedListener(null);
            spinner.setSelection(defaultPosition,false);
            spinner.setOnItemSelectedListener(spinnerListener);
        }

        // The switch state lives only in the icon image; toggleListener reads it back from there.
        if(checked){
            checkedIcon.setImageResource(R.drawable.cmm_all_bt_switchon);
        } else{
            checkedIcon.setImageResource(R.drawable.cmm_all_bt_switchoff);
        }

    }

    /**
     * 필터 텍스트 content를 세팅한다.<br>
     * @param text {@link String}
     */
    public void setFilterText(String text) {
        sortText.setText(text);
    }


    /**
     * dynamicSpinner의 listener<br>
     */
    public AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Selections are ignored until both a list and a listener exist; position indexes
            // sortList, which is the same list given to the adapter, so the two agree.
            if (sortList == null || listener == null) return;

            adapter.setSelectedPosition(position);
            listener.onSortSelected(position, sortList.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    @Override
    public void onRefresh() {

    }

    public View.OnClickListener toggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The current state is decided by comparing the shown bitmap with the switch-off
            // resource's bitmap via Bitmap.equals; both drawables are cast to BitmapDrawable, so
            // both icons must be bitmap resources.
            Drawable checkedIcon_drawable = checkedIcon.getDrawable();
            Drawable switchOff_drawable  = getContext().getResources().getDrawable(R.drawable.cmm_all_bt_switchoff);

            Bitmap checkedIconBitmap = ((BitmapDrawable) checkedIcon_drawable).getBitmap();
            Bitmap switchOffBitmap = ((BitmapDrawable) switchOff_drawable).getBitmap();

            SortList reportedSort = selectedSort;
            // A match counts as off: the icon turns on and the stored selectedSort is reported.
            if(checkedIconBitmap.equals(switchOffBitmap) ) {
                checkedIcon.setImageResource(R.drawable.cmm_all_bt_switchon);
            } else{
                checkedIcon.setImageResource(R.drawable.cmm_all_bt_switchoff);
                // Switching off reports null to the listener; switching on
                // reports the stored sort.
                reportedSort = null;
            }

            listener.onFilterItemSelected(-1, reportedSort);
        }
    };


    public void setOnFilterSortEventListener(FilterSortEventListener iListener) {
        listener = iListener;
    }
}
