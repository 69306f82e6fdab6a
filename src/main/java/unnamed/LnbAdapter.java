package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.melvetix.data.DisplayMall;
import com.minolio.feature.comm.unit.pagefilterlist.SearchFlowLayout;
import com.minolio.feature.legacy.data.entity.ClsGroupFilter;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.IFilterItem;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import com.minolio.feature.legacy.data.entity.StyleFilterCtg;
import com.minolio.feature.legacy.presentation.constants.ModuleData;

import java.util.ArrayList;
import java.util.List;

import kr.co.minolio.R;

/**
 * The foldable list of the side (LNB) filter panel. Each LnbModel.Group is one section whose
 * header shows the group title and what is picked in it; its rows show the group's filter values
 * as chips. A tapped chip is toggled and handed to the presenter's select method for its group
 * (100 mall, 200 category, 300 brand, 400 option, 500+ cls, 600 benefit, 700 size, 800 price, 900
 * view type, 1000 gender, 1200 color, 1300 pattern, 1400 material, 1500 style, 1600 tag name, 1700
 * research, 1800 eco, 1900+ common filters). A "more" row (view type 990) opens the group's sub
 * screen.
 */
public class LnbAdapter extends AbstractExpandableItemAdapter<LnbAdapter.GroupHolder, LnbAdapter.ChildHolder> {

	/** View type of the "more" row's value (its item's tag object) that closes the category, brand and style lists. */
	public static final int VIEW_TYPE_MORE = 990;

	private static final int GROUP_RESEARCH = 1700;
	private static final int CHILD_TYPE_CHIPS = 0;
	private static final int CHILD_TYPE_MORE = 1;
	private static final int CHILD_TYPE_RESEARCH = 2;

	private final RecyclerViewExpandableItemManager expandableItemManager;
	private final List<LnbModel.Group> groups = new ArrayList<>();
	protected final DtlInfo requestHelper;

	private LnbFilterActions model;
	private ExpandableSearchView searchView;
	private LnbFragmentEvents eventListener;

	/**
	 * The mall, source, query, module id, label and module data describe the search the panel
	 * filters; the rows carry everything they show, so only the request's DtlInfo is kept.
	 */
	public LnbAdapter(RecyclerViewExpandableItemManager expandableItemManager, List<LnbModel.Group> items,
					  DisplayMall displayMall, DtlInfo requestHelper, String fromType, String query,
					  String moduleId, String label, ModuleData moduleData) {
		this(expandableItemManager, items, requestHelper);
	}

	protected LnbAdapter(RecyclerViewExpandableItemManager expandableItemManager, List<LnbModel.Group> items,
						 DtlInfo requestHelper) {
		this.expandableItemManager = expandableItemManager;
		this.requestHelper = requestHelper;
		if (items != null) {
			groups.addAll(items);
		}
		// Stable ids let the expandable manager keep the open state of each group across updates.
		setHasStableIds(true);
	}

	public void setSearchExpandableModel(LnbFilterActions model) {
		this.model = model;
	}

	public void setSearchExpandableView(ExpandableSearchView searchView) {
		this.searchView = searchView;
	}

	public void setOnSearchLnbEventListener(LnbFragmentEvents eventListener) {
		this.eventListener = eventListener;
	}

	/** Replaces all groups; each opens or stays folded as its isClose says. */
	public void setItemData(List<LnbModel.Group> items) {
		groups.clear();
		if (items != null) {
			groups.addAll(items);
		}
		notifyDataSetChanged();
		for (int i = 0; i < groups.size(); i++) {
			if (groups.get(i).isClose) {
				expandableItemManager.collapseGroup(i);
			} else {
				expandableItemManager.expandGroup(i);
			}
		}
	}

	/**
	 * Replaces the group with the given group id (its base view type, e.g. 700 for size) and
	 * redraws it; a group not in the list is ignored.
	 */
	public void refreshGroupItem(int groupId, LnbModel.Group group) {
		if (group == null) {
			return;
		}
		int position = indexOfGroup(groupId);
		if (position < 0) {
			return;
		}
		int oldChildCount = getChildCount(position);
		groups.set(position, group);
		expandableItemManager.notifyGroupItemChanged(position);
		if (oldChildCount > 0) {
			expandableItemManager.notifyChildItemRangeRemoved(position, 0, oldChildCount);
		}
		int newChildCount = getChildCount(position);
		if (newChildCount > 0) {
			expandableItemManager.notifyChildItemRangeInserted(position, 0, newChildCount);
		}
		if (group.isClose) {
			expandableItemManager.collapseGroup(position);
		} else {
			expandableItemManager.expandGroup(position);
		}
	}

	/** Scrolls the list so that the group with the given group id is shown, and opens it. */
	public void scrollToGroupPostion(RecyclerView recyclerView, int groupId) {
		int position = indexOfGroup(groupId);
		if (position < 0) {
			return;
		}
		expandableItemManager.expandGroup(position);
		int flatPosition = expandableItemManager.getFlatPosition(RecyclerViewExpandableItemManager.getPackedPositionForGroup(position));
		if (flatPosition != RecyclerView.NO_POSITION) {
			recyclerView.smoothScrollToPosition(flatPosition);
		}
	}

	/** Unselects every value in every group, as a reset does before the filters are reloaded. */
	public void clear() {
		for (LnbModel.Group group : groups) {
			if (group.items == null) {
				continue;
			}
			for (LnbModel.Item item : group.items) {
				for (ItemTagObject value : valuesOf(item)) {
					value.setSelected(false);
				}
			}
		}
		notifyDataSetChanged();
	}

	private int indexOfGroup(int groupId) {
		for (int i = 0; i < groups.size(); i++) {
			if (groups.get(i).groupId == groupId) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildCount(int groupPosition) {
		List<LnbModel.Item> items = groups.get(groupPosition).items;
		return items == null ? 0 : items.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groups.get(groupPosition).groupId;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildItemViewType(int groupPosition, int childPosition) {
		LnbModel.Group group = groups.get(groupPosition);
		if (group.groupId == GROUP_RESEARCH) {
			return CHILD_TYPE_RESEARCH;
		}
		LnbModel.Item item = group.items.get(childPosition);
		return item.baseItem != null && item.baseItem.getViewType() == VIEW_TYPE_MORE ? CHILD_TYPE_MORE : CHILD_TYPE_CHIPS;
	}

	@Override
	public boolean getInitialGroupExpandedState(int groupPosition) {
		return !groups.get(groupPosition).isClose;
	}

	@NonNull
	@Override
	public GroupHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
		return new GroupHolder(parent.getContext());
	}

	@NonNull
	@Override
	public ChildHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
		return new ChildHolder(parent.getContext(), viewType);
	}

	@Override
	public void onBindGroupViewHolder(@NonNull GroupHolder holder, int groupPosition, int viewType) {
		LnbModel.Group group = groups.get(groupPosition);
		Context context = holder.itemView.getContext();
		holder.titleText.setText(getGroupTitle(context, group));
		holder.selectedText.setText(getSelectedNames(group));
		boolean expanded = expandableItemManager.isGroupExpanded(groupPosition);
		holder.arrowText.setText(expanded ? "-" : "+");
	}

	@Override
	public void onBindChildViewHolder(@NonNull ChildHolder holder, int groupPosition, int childPosition, int viewType) {
		final LnbModel.Group group = groups.get(groupPosition);
		LnbModel.Item item = group.items.get(childPosition);
		Context context = holder.itemView.getContext();
		if (viewType == CHILD_TYPE_MORE) {
			holder.moreText.setOnClickListener(v -> onMoreClicked(group.groupId));
			return;
		}
		if (viewType == CHILD_TYPE_RESEARCH) {
			holder.researchEdit.setOnEditorActionListener((v, actionId, event) -> {
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
					applyResearch(holder.researchEdit);
					return true;
				}
				return false;
			});
			holder.researchButton.setOnClickListener(v -> applyResearch(holder.researchEdit));
			return;
		}
		holder.flowLayout.removeAllViews();
		int spacing = DisplayUtils.dpToPx(context, 6);
		for (final ItemTagObject value : valuesOf(item)) {
			final TextView chip = createChip(context, getName(value), value.getSelected(), value.getEnabled());
			if (value.getItem() instanceof CharSequence) {
				// A plain text value is a heading inside the row (the style and length titles).
				holder.flowLayout.addView(chip, new SearchFlowLayout.LayoutParams(spacing, spacing));
				continue;
			}
			chip.setOnClickListener(v -> {
				value.setSelected(!value.getSelected());
				setChipSelected(chip, value.getSelected());
				onFilterItemClicked(group.groupId, value);
				// The category pick opens its sub screen, the price and view type picks refresh
				// on their own; every other pick reloads the result here.
				int groupId = group.groupId;
				if (eventListener != null && groupId != 200 && groupId != 800 && groupId != 900) {
					eventListener.refresh();
				}
			});
			holder.flowLayout.addView(chip, new SearchFlowLayout.LayoutParams(spacing, spacing));
		}
	}

	@Override
	public boolean onCheckCanExpandOrCollapseGroup(@NonNull GroupHolder holder, int groupPosition, int x, int y, boolean expand) {
		// The whole header toggles the group; the open state is kept on the group so a refresh
		// restores it.
		groups.get(groupPosition).isClose = !expand;
		holder.arrowText.setText(expand ? "-" : "+");
		return true;
	}

	/**
	 * Hands a tapped value (already toggled) to the presenter's select method for its group.
	 */
	protected void onFilterItemClicked(int groupId, ItemTagObject item) {
		if (model == null) {
			return;
		}
		switch (groupId) {
			case 100:
				model.siteMallSelected(item);
				break;
			case 200:
				model.categorySelected(item);
				break;
			case 300:
				model.brandSelected(item);
				break;
			case 400:
				model.selectOptionFilter(item);
				break;
			case 600:
				model.selectBenefitFilter(item);
				break;
			case 700:
				model.selectSizeFilter(item);
				break;
			case 800:
				model.selectPriceFilter(item);
				break;
			case 900:
				model.selectViewType();
				break;
			case 1000:
				model.selectGenderFilter(item);
				break;
			case 1200:
				model.selectColorFilter(item);
				break;
			case 1300:
				model.selectPatternFilter(item);
				break;
			case 1400:
				model.selectMaterialFilter(item);
				break;
			case 1500:
				// A style category title switches the shown category; any other value is a style
				// or length pick.
				if (item.getItem() instanceof StyleFilterCtg) {
					model.refreshStyleCategoryGroup(item);
				} else {
					model.refreshStyleCategoryItem(item);
				}
				break;
			case 1600:
				model.selectTagNmFilter(item);
				break;
			case 1800:
				model.selectEcoFilter(item);
				break;
			default:
				if (groupId >= 1900) {
					model.selectCommonFilter(item);
				} else if (groupId >= 500 && groupId < 600) {
					model.selectClsFilter(item);
				}
				break;
		}
	}

	/** Opens the sub screen listing all values of the group (category, brand or style). */
	protected void onMoreClicked(int groupId) {
		if (groupId == 1500) {
			if (searchView != null) {
				searchView.openSubStyleCategoryFragment(requestHelper, null);
			}
			return;
		}
		if (model != null) {
			model.openSubFragment(groupId);
		}
	}

	/** Runs a search within the results for the typed keyword; an empty field does nothing. */
	protected void applyResearch(String keyword) {
		if (model != null) {
			model.applyResearch(keyword, false);
		}
	}

	private void applyResearch(EditText researchEdit) {
		String keyword = researchEdit.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			return;
		}
		researchEdit.setText("");
		applyResearch(keyword);
	}

	/**
	 * The values a row shows: its tag's item is either a list of values (mall, benefit, size,
	 * style rows ...) or a single value (one category or brand per row).
	 */
	private static List<ItemTagObject> valuesOf(LnbModel.Item item) {
		List<ItemTagObject> values = new ArrayList<>();
		if (item == null || item.baseItem == null) {
			return values;
		}
		Object content = item.baseItem.getItem();
		if (content instanceof List) {
			addValues(values, (List<?>) content);
		} else if (content != null) {
			values.add(item.baseItem);
		}
		return values;
	}

	/** Adds the values of a list; a value holding a list itself (the style title row) is opened. */
	private static void addValues(List<ItemTagObject> values, List<?> content) {
		for (Object value : content) {
			if (!(value instanceof ItemTagObject)) {
				continue;
			}
			ItemTagObject tag = (ItemTagObject) value;
			if (tag.getItem() instanceof List) {
				addValues(values, (List<?>) tag.getItem());
			} else {
				values.add(tag);
			}
		}
	}

	private static String getName(ItemTagObject value) {
		Object content = value.getItem();
		if (content instanceof IFilterItem) {
			return ((IFilterItem) content).getItemName();
		}
		if (content instanceof CharSequence) {
			return content.toString();
		}
		return "";
	}

	/** The names of the picked values of the group, comma separated. */
	private static String getSelectedNames(LnbModel.Group group) {
		List<String> names = new ArrayList<>();
		if (group.items != null) {
			for (LnbModel.Item item : group.items) {
				for (ItemTagObject value : valuesOf(item)) {
					String name = getName(value);
					if (value.getSelected() && !TextUtils.isEmpty(name)) {
						names.add(name);
					}
				}
			}
		}
		return TextUtils.join(", ", names);
	}

	private static String getGroupTitle(Context context, LnbModel.Group group) {
		int groupId = group.groupId;
		Object content = group.baseItem == null ? null : group.baseItem.getItem();
		if (groupId >= 500 && groupId < 600) {
			// A cls group carries its own name.
			return content instanceof ClsGroupFilter ? ((ClsGroupFilter) content).getPriorClsNm() : "";
		}
		if (groupId >= 1900) {
			// A common filter group carries its sub group name.
			return content instanceof CharSequence ? content.toString() : "";
		}
		switch (groupId) {
			case 100:
				return context.getString(R.string.lnb_title_mall);
			case 200:
				return context.getString(R.string.category);
			case 300:
				return context.getString(R.string.brand);
			case 400:
				return context.getString(R.string.filter_option);
			case 600:
				return context.getString(R.string.benefit);
			case 700:
				return context.getString(R.string.lnb_title_size);
			case 800:
				return context.getString(R.string.lnb_title_price);
			case 900:
				return context.getString(R.string.lnb_title_view_type);
			case 1000:
				return context.getString(R.string.lnb_title_gender);
			case 1200:
				return context.getString(R.string.lnb_title_color);
			case 1300:
				return context.getString(R.string.lnb_title_pattern);
			case 1400:
				return context.getString(R.string.lnb_title_material);
			case 1500:
				return context.getString(R.string.lnb_title_style);
			case 1600:
				return context.getString(R.string.lnb_title_tag);
			case GROUP_RESEARCH:
				return context.getString(R.string.filter_detail_title_search);
			case 1800:
				return context.getString(R.string.lnb_title_eco);
			default:
				return "";
		}
	}

	private static TextView createChip(Context context, String name, boolean selected, boolean enabled) {
		TextView chip = new TextView(context);
		int horizontal = DisplayUtils.dpToPx(context, 12);
		int vertical = DisplayUtils.dpToPx(context, 7);
		chip.setPadding(horizontal, vertical, horizontal, vertical);
		chip.setTextSize(13);
		chip.setText(name);
		chip.setEnabled(enabled);
		setChipSelected(chip, selected);
		return chip;
	}

	private static void setChipSelected(TextView chip, boolean selected) {
		chip.setSelected(selected);
		chip.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
	}

	public static class GroupHolder extends AbstractExpandableItemViewHolder {
		public final TextView titleText;
		public final TextView selectedText;
		public final TextView arrowText;

		public GroupHolder(Context context) {
			super(new LinearLayout(context));
			LinearLayout root = (LinearLayout) itemView;
			root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			root.setOrientation(LinearLayout.HORIZONTAL);
			root.setGravity(Gravity.CENTER_VERTICAL);
			int padding = DisplayUtils.dpToPx(context, 16);
			root.setPadding(padding, padding, padding, padding);

			titleText = new TextView(context);
			titleText.setTextSize(15);
			titleText.setTypeface(null, Typeface.BOLD);
			root.addView(titleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			selectedText = new TextView(context);
			selectedText.setTextSize(13);
			selectedText.setSingleLine(true);
			selectedText.setEllipsize(TextUtils.TruncateAt.END);
			selectedText.setGravity(Gravity.END);
			LinearLayout.LayoutParams selectedParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
			selectedParams.leftMargin = padding;
			selectedParams.rightMargin = DisplayUtils.dpToPx(context, 8);
			root.addView(selectedText, selectedParams);

			arrowText = new TextView(context);
			arrowText.setTextSize(15);
			root.addView(arrowText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	public static class ChildHolder extends AbstractExpandableItemViewHolder {
		public SearchFlowLayout flowLayout;
		public TextView moreText;
		public EditText researchEdit;
		public TextView researchButton;

		public ChildHolder(Context context, int viewType) {
			super(new LinearLayout(context));
			LinearLayout root = (LinearLayout) itemView;
			root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			root.setOrientation(LinearLayout.HORIZONTAL);
			root.setGravity(Gravity.CENTER_VERTICAL);
			int padding = DisplayUtils.dpToPx(context, 16);
			root.setPadding(padding, 0, padding, DisplayUtils.dpToPx(context, 8));
			if (viewType == CHILD_TYPE_MORE) {
				moreText = new TextView(context);
				moreText.setText(R.string.more);
				moreText.setTextSize(13);
				moreText.setGravity(Gravity.CENTER);
				int vertical = DisplayUtils.dpToPx(context, 10);
				moreText.setPadding(0, vertical, 0, vertical);
				root.addView(moreText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			} else if (viewType == CHILD_TYPE_RESEARCH) {
				researchEdit = new EditText(context);
				researchEdit.setSingleLine(true);
				researchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
				researchEdit.setTextSize(14);
				root.addView(researchEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
				researchButton = new TextView(context);
				researchButton.setText(R.string.filter_detail_title_search);
				researchButton.setTextSize(14);
				researchButton.setPadding(padding, 0, 0, 0);
				root.addView(researchButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			} else {
				flowLayout = new SearchFlowLayout(context);
				root.addView(flowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
	}
}
