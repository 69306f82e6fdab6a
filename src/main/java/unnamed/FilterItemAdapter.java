package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.legacy.data.entity.ItemTagObject;
import com.minolio.feature.legacy.presentation.flow.layout.SearchFilterTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter buttons of one LNB filter group (the group's view type, e.g. 200 price or 201
 * department), shown as text chips in a grid. At most maxCount buttons are shown. The list
 * starts empty.
 */
public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.FilterItemHolder> {

	private final Context context;
	private final int filterType;
	private final int maxCount;
	private final List<ItemTagObject> items = new ArrayList<>();

	public FilterItemAdapter(Context context, int filterType, int maxCount) {
		this.context = context;
		this.filterType = filterType;
		this.maxCount = maxCount;
	}

	@Override
	public int getItemViewType(int position) {
		return filterType;
	}

	@NonNull
	@Override
	public FilterItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		SearchFilterTextView view = new SearchFilterTextView(context);
		view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new FilterItemHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull FilterItemHolder holder, int position) {
		// Also syncs the chip's selected state from the tag.
		holder.filterView.setItemTagObject(items.get(position));
	}

	@Override
	public int getItemCount() {
		return Math.min(items.size(), maxCount);
	}

	public static class FilterItemHolder extends RecyclerView.ViewHolder {
		public final SearchFilterTextView filterView;

		public FilterItemHolder(@NonNull SearchFilterTextView itemView) {
			super(itemView);
			filterView = itemView;
		}
	}
}
