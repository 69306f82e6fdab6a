/*
 * Wraps a vertical RecyclerView, inflated from a shared layout, in a RelativeLayout and hands all
 * item work to one ThemeEventListener. The inner ThemeAdapter forwards view creation, binding and
 * view-type lookup to an anonymous ItemCallback, which forwards each call on to callBack. The item
 * count comes from arrList. Items reach that count only through the list returned by getArrList,
 * so callers add to it and then call notifyDataSetChanged. A scroll listener reports to callBack
 * whenever the last item is fully visible.
 */
package com.minolio.base.presentation.malltemplate.earlymorning.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import kr.co.minolio.R;

/**
 * 아이템 생성/바인딩을 콜백에 위임하는 리사이클러 뷰
 */

public class EmorningThemeRecyclerView extends RelativeLayout {
    public Context context = null;
    public ThemeEventListener callBack = null;
    /**
     * Holds only what drives the item count; its elements are read only by getItemId, and init
     * replaces the field with a new empty list.
     */
    public ArrayList<Objects> arrList = null;
    public ThemeAdapter adapter = null;
    public RecyclerView recyclerView = null;
    public LinearLayoutManager layoutManager = null;

    public boolean loaded = false;

    public interface ItemCallback {
        void onBindViewHolder(RecyclerView.ViewHolder p, int position);

        void onClick(View view, int position);

        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int viewType);

        int getItemViewType(int position);
    }

    public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ItemCallback itemCallback;

        public ThemeAdapter(ItemCallback callback) {
            itemCallback = callback;
        }

        @Override
        public long getItemId(int position) {
            // Ids come from each element's hashCode, so two equal elements give the same id.
            return arrList.get(position).hashCode();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return itemCallback.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            itemCallback.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemViewType(int position) {
            return itemCallback.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero items; otherwise the size is read live, so changes
            // to arrList show up after notifyDataSetChanged.
            if (arrList == null || arrList.isEmpty()) return 0;
            else return arrList.size();
        }
    }

    public interface ThemeEventListener {
        void OnClick(View view, int position);

        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        void OnListViewBottom();

        int getItemViewType(int position);
    }

    public ThemeAdapter getAdapter() {
        return adapter;
    }

    public ArrayList getArrList() {
        return arrList;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Must be called before the list shows any items, because the forwarding callback in init
     * calls callBack without a null check and only the bottom check guards it. The orientation
     * given here replaces the VERTICAL set in init.
     */
    public void setCallBack(ThemeEventListener callBack, int orientation) {
        this.callBack = callBack;
        this.layoutManager.setOrientation(orientation);
    }


    public EmorningThemeRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public EmorningThemeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmorningThemeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;

        // The view is inflated without attaching and then added explicitly; addView must come
        // before findViewById below, which searches only this view's children.
        View home = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_monm_common_recycler_view, this, false);
        addView(home);

        // adapter 초기화
        adapter = new ThemeAdapter(new ItemCallback() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder p, int position) {
                callBack.onBindViewHolder(p, position);
            }

            @Override
            public void onClick(View view, int position) {
                callBack.OnClick(view, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
                return callBack.onCreateViewHolder(p, viewType);
            }

            @Override
            public int getItemViewType(int position) {
                return callBack.getItemViewType(position);
            }

        });


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                // Fires on every scroll event while the last item is fully visible, so
                // OnListViewBottom can be called repeatedly. With an empty list both sides are -1
                // (no position, and a count of 0 minus 1), so the bottom is reported then too.
                if (lastVisible == recyclerView.getAdapter().getItemCount() - 1) {
                    //bottom

                    if (callBack != null) {
                        callBack.OnListViewBottom();
                    }
                }
            }
        });


        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setLayoutManager(layoutManager);


        recyclerView.setAdapter(adapter);


        // Starts as an empty list, so getItemCount returns 0 until items are added.
        arrList = new ArrayList();

    }


}
