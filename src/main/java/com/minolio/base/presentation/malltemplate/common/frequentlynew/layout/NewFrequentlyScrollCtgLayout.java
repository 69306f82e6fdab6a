/*
 * Shows a horizontal, scrollable strip of display categories backed by a RecyclerView and a
 * CtgAdapter. The constructor inflates the layout and wires the adapter to the click listener.
 * setCtgList fills the strip with a leading "전체" entry followed by the given categories. Every
 * other method checks the adapter or the RecyclerView for null first, so after onDestroy clears
 * the adapter, the adapter-driven calls do nothing.
 */
package com.minolio.base.presentation.malltemplate.common.frequentlynew.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

import unnamed.CtgAdapter;
import unnamed.CtgClickListener;
import com.melvetix.data.DisplayMall;
import kr.co.minolio.R;
import unnamed.ListItem;
import unnamed.Logger;
import unnamed.LayoutManagerHelper;

public class NewFrequentlyScrollCtgLayout extends LinearLayout {
	
	public DisplayMall displayMall = null;
	public final String className = getClass().getSimpleName();
	public CtgAdapter adapter;
	public RecyclerView recyclerView;
	public CtgClickListener ctgClickListener;

	public NewFrequentlyScrollCtgLayout(Context context, DisplayMall displayMall, CtgClickListener ctgClickListener) {
		super(context);
		this.displayMall = displayMall;
		this.ctgClickListener = ctgClickListener;
		initView(context);
	}

	public void initView(Context context) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_frequently_scroll_ctg_view, this);
		
		recyclerView = rootView.findViewById(R.id.ctgRecyclerView);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

		recyclerView.setLayoutManager(layoutManager);
		// With nested scrolling off, this horizontal list does not pass its scroll events to a
		// nested-scrolling parent.
		recyclerView.setNestedScrollingEnabled(false);
		adapter = new CtgAdapter(getContext(), displayMall);
		adapter.setCtgClickListener(ctgClickListener);
		recyclerView.setAdapter(adapter);
		
	}

	public void checkDensityChange() {
		if(adapter == null) {
			return;
		}
		
		// This passes true, whereas setCtgList passes false; what the flag changes is decided
		// inside CtgAdapter.
		adapter.setMargin(getContext(), true);
	}

	public int getFirstVisiblePos() {
		if(recyclerView == null) {
			// Before the view is built this returns 0, which is the same value as the first item.
			return 0;
		}
		return LayoutManagerHelper.findFirstVisibleItemPosition(recyclerView);
	}
	
	public void onDestroy() {
		try {
			if (adapter != null) {
				adapter.onDestroy();
			}
			// The field is cleared only if adapter.onDestroy returns normally; if it throws, the
			// exception is printed and the old adapter is kept.
			adapter = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCtgList(ArrayList<DispCtgList> ctgList) {
		if(ctgList == null || adapter == null) {
			return;
		}

		Logger.d(className, "setCtgList()");
		
		ArrayList<ListItem> itemList = new ArrayList<ListItem>();

		// A synthetic entry with id "all_id" always goes first, and
		// NewFrequentlyTopTitleLayout.setTitle checks for that id. For example, three categories
		// yield four items, with "전체" at position 0 and the categories at positions 1 to 3, so
		// adapter positions are one higher than the indexes in ctgList.
		DispCtgList allCtg = new DispCtgList();
		allCtg.setDispCtgId("all_id");
		allCtg.setDispCtgNm("전체");
		itemList.add(new ListItem(12, allCtg));

		for(DispCtgList ctg : ctgList) {
			ListItem listItem = new ListItem(12, ctg);
			itemList.add(listItem);
		}
		
		adapter.setMargin(getContext(), false);
		adapter.setItems(itemList);
		adapter.notifyDataSetChanged();
	}

	public void setScrollBy(int move) {
		if(recyclerView == null) {
			return;
		}

		// The strip moves horizontally by the given number of pixels and stays put vertically.
		recyclerView.scrollBy(move, 0);
	}

	public void setScrollPos(int pos, boolean isCtgListOnly) {
		if(recyclerView == null || adapter == null) {
			return;
		}

		// Both branches scroll to the position, but only the category-only case also rebinds every
		// item.
		if(isCtgListOnly) { // 카테고리 리스트만 갱신
			recyclerView.scrollToPosition(pos);
			adapter.notifyDataSetChanged();
		
		} else {
			recyclerView.scrollToPosition(pos);
		}
	}

	public void setSelCtgChanged(DispCtgList dispCtg) {
		if(adapter == null) {
			return;
		}
		
		// Only a full rebind is triggered, so the adapter redraws whatever selection state it
		// holds.
		adapter.notifyDataSetChanged();
	}

}
