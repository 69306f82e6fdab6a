/*
 * Shows up to ten search keywords or brand entries in a two-column grid with a close control, and
 * reports taps to a KeywordClickListener. One of the two setters fills the shared items list,
 * switches between the grid and the tv_alarm message, and notifies the adapter. The adapter then
 * binds each row through bindKeyword, which stores the row position in its holder. A holder's
 * click handler reads items at that stored position and calls the String or OutletBrandList
 * overload of the listener, depending on the element's type. Every constructor runs initView,
 * which creates the list, adapter and recycler wiring, so it must finish before either setter is
 * used.
 */
package com.minolio.base.presentation.killermall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.outlet.OutletBrandList;

import java.util.ArrayList;

import unnamed.DisplayUtils;
import kr.co.minolio.R;
import unnamed.ListItem;

public class KillerMallSearchKeyWordView extends RelativeLayout {
    public Context context = null;
    public LayoutInflater inflater = null;
    public KeywordAdapter adapter = null;
    public RecyclerView recyclerView = null;
    public LinearLayoutManager layoutManager = null;
    /**
     * Holds either String keywords or OutletBrandList entries; each setter clears it first, so
     * after a call it holds only one of the two kinds.
     */
    public ArrayList<Object> items = null;
    public KeywordClickListener callBack = null;
    /**
     * Cap on displayed entries; longer input lists are cut to their first ten.
     */
    public final int maxItemCount = 10;

    /**
     * Used only by setCloseBtnVisible, which does nothing while this is null.
     */
    public Activity activity = null;

    public class KeywordViewHolder extends RecyclerView.ViewHolder {

        public TextView _keywordTitle;

        /**
         * Adapter position of the bound item, written by bindKeyword; the click handler uses it as
         * the index into items, so it must be refreshed on every bind.
         */
        public int _pos = 0;

        public KeywordViewHolder(@NonNull ViewGroup viewGroup) {
            this(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_monm_search_low, viewGroup, false));
        }

        public KeywordViewHolder(@NonNull View itemView) {
            super(itemView);

            _keywordTitle = itemView.findViewById(R.id.tv_keyword_title);
            // list item click
            itemView.findViewById(R.id.rlayout_keyword_top).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An element that is neither a String nor an OutletBrandList produces no
                    // callback.
                    if(items.get(_pos) instanceof String) {

                        String keyword = (String)items.get(_pos);

                        if(callBack != null) {
                            callBack.onClick(keyword);
                        }
                    }
                    else if(items.get(_pos) instanceof OutletBrandList) {
                        OutletBrandList item = (OutletBrandList) items.get(_pos);

                        if(callBack != null) {
                            callBack.onClick(item);
                        }
                    }
                }
            });
        }
    }

    public class KeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // The row count follows items directly, so changes to items reach the grid only after
            // notifyDataSetChanged.
            int size = items.size();
            return size;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            KeywordViewHolder holder = (KeywordViewHolder) viewHolder;
            bindKeyword(holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new KeywordViewHolder(viewGroup);
        }
    }

    /**
     * Receives keyword taps, brand taps and close-button taps; each call is skipped while no
     * listener is set.
     */
    public interface KeywordClickListener {

        public void onClick(String keyword);
        public void onClickEditTextClose(View view);
        public void onClick(OutletBrandList item);
    }

    public void setCallBack(KeywordClickListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Set in initView; setCloseBtnVisible changes its visibility.
     */
    public View closeView = null;

    /**
     * Creates the view from code and inflates its layout through initView.
     */
    public KillerMallSearchKeyWordView(Context context) {
        super(context);
        initView(context);
    }

    public KillerMallSearchKeyWordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KillerMallSearchKeyWordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context c) {

        context = c;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added explicitly, so the layout becomes a
        // child of this view.
        View parent = inflater.inflate(R.layout.view_killwemall_search_keyword_layer, this, false);
        addView(parent);

        closeView = parent.findViewById(R.id.rlayout_close);

        // title close button
        findViewById(R.id.rlayout_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null) {
                    callBack.onClickEditTextClose(v);
                }
            }
        });

        recyclerView = parent.findViewById(R.id.recyclerView);
        adapter = new KeywordAdapter();

        // Two lines below, this linear manager is replaced by a two-column GridLayoutManager, and
        // that grid manager is the one the recycler uses. GridSpacingDecoration casts the
        // recycler's layout manager to GridLayoutManager, so the replacement has to stay.
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setLayoutManager(layoutManager);
        // 17dp is converted to pixels for the display density, and the decoration splits it across
        // the two columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, DisplayUtils.dpToPx(parent.getContext(), 17)));
        recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 2));
        recyclerView.setAdapter(adapter);

        // The adapter reads this list for its count, so it must exist before the recycler first
        // lays out.
        items = new ArrayList<Object>();
    }

    public void setActivity(Activity a) {
        activity = a;
    }

    public void setKeywordTitle(String title) {

        TextView textView = (TextView)findViewById(R.id.tv_recent_title);
        textView.setText(title);
    }

    /**
     * View.GONE becomes INVISIBLE, so the close control keeps its space; other values pass through
     * unchanged. The change is posted with runOnUiThread and is dropped when no activity has been
     * set.
     */
    public void setCloseBtnVisible(int visible) {

        if(activity != null) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (visible == View.GONE) {
                        closeView.setVisibility(View.INVISIBLE);
                    }
                    else {
                        closeView.setVisibility(visible);
                    }
                }
            });
        }
    }

    /**
     * First resets to the empty state (grid hidden, tv_alarm shown), so a null or empty list
     * leaves the message visible. Otherwise it copies at most maxItemCount entries, so 15 items
     * yield the first 10. Each ListItem is unwrapped and its payload cast to OutletBrandList.
     */
    public void setKeywordBaseItemList(ArrayList<ListItem> list) {

        items.clear();
        recyclerView.setVisibility(View.GONE);
        findViewById(R.id.tv_alarm).setVisibility(View.VISIBLE);

        if(list == null)
            return;

        if(list.size() <= 0)
            return;

        recyclerView.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_alarm).setVisibility(View.GONE);
        int max = (list.size() > maxItemCount) ? maxItemCount : list.size();

        for(int i = 0; i < max; i++) {
            OutletBrandList item = (OutletBrandList)list.get(i).getItem();
            items.add(item);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Same reset-and-truncate flow as setKeywordBaseItemList, but for plain strings; a list of 3
     * shows all 3.
     */
    public void setKeywordList(ArrayList<String> list) {

        items.clear();
        recyclerView.setVisibility(View.GONE);
        findViewById(R.id.tv_alarm).setVisibility(View.VISIBLE);

        if(list == null)
            return;

        if(list.size() <= 0)
            return;

        recyclerView.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_alarm).setVisibility(View.GONE);
        int max = (list.size() > maxItemCount) ? maxItemCount : list.size();

        for(int i = 0; i < max; i++) {
            String keyword = list.get(i);
            items.add(keyword);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the string itself, or the brand name from getBrandNm. It then stores the position in
     * the holder, so a later tap resolves to the same element.
     */
    public final void bindKeyword(@NonNull KeywordViewHolder holder, int position) {

        if(items.get(position) instanceof String) {
            String text = (String)items.get(position);

            holder._keywordTitle.setText(text);
        }
        else if(items.get(position) instanceof OutletBrandList) {
            OutletBrandList no = (OutletBrandList) items.get(position);

            holder._keywordTitle.setText(no.getBrandNm());
        }

        holder._pos = position;
    }

    /**
     * Splits the spacing between the cells of a row so the outer edges get a full gap and the two
     * inner halves add up to one full gap between cells.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spanCount; // 한 줄에 보여질 뷰 갯수
        public int spacing; // 뷰 사이 간격

        public GridSpacingDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A view being removed, or not yet bound, has no adapter position and gets no offset.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            // With the default span lookup each item spans 1, so in this two-column grid sum is 2.
            float viewSpan = layoutManager.getSpanSizeLookup().getSpanSize(position);
            float sum = layoutManager.getSpanCount() / viewSpan;
            float weightRight = (params.getSpanIndex() / viewSpan + 1) / sum;
            float weightLeft = (sum - params.getSpanIndex() / viewSpan);

            // Example with spacing s. The left column (span index 0) gets weightLeft 2 and
            // weightRight 0.5, giving left s and right s/2. The right column (index 1) gets
            // weightLeft 1 and weightRight 1, giving left s/2 and right s. The centre gap is
            // therefore s, and only horizontal offsets are set.
            outRect.left = (int) (spacing * (weightLeft / sum));
            outRect.right = (int) (spacing * weightRight);
        }
    }

}
