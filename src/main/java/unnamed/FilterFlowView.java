package unnamed;

import android.view.View;

import com.minolio.feature.legacy.presentation.flow.layout.SearchFilterMoreView;

/**
 * A row of filter chips laid out in a flow that can be capped to a number of lines and opened to
 * show them all.
 */
public interface FilterFlowView {

	void addFilterView(View view);

	void addMoreButton(SearchFilterMoreView more);

	/** Whether the flow has reached its line cap, so a further chip would not show. */
	boolean isFullCenterFlow();

	void setCenterFlowMaxLine(int lineCount);

	void setHeightWrapContent(boolean layoutWrap);

	boolean isOpen();

	void setUnCheckFilterViews();

	void removeAllFilterView();

	void setUnCheckFilterView(int location);

	void setPadding(int left, int right);

	int getCurrentLineCount();

	int getWidthLineSum();
}
