/*
 * Adds one row kind to MallListAdapter, the department filter row, and hands every other view type
 * to the parent for both creating and binding. The listener given to the constructor is kept and
 * set on each filter layout this adapter creates. Each bind of that row then sets the layout's
 * switch from the row's item.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.malltemplate.small.layout.SmallBestFilterLayout;

/**
 * Rows of the small-mall best tab (SmallBestPresenter), drawn as MallListAdapter draws them, but
 * for the department filter row (13, whose data is the "department items only" flag): a
 * SmallBestFilterLayout whose switch tells the screen.
 */
public class SmallBestAdapter extends MallListAdapter {
    /**
     * Any row with view type 13 is handled here before MallListAdapter sees it, in both
     * onCreateItemViewHolder and onBindItemViewHolder.
     */
    public static final int VIEW_TYPE_DEPT_FILTER = 13;

    private final SmallBestFilterLayout.DeptItemShowListener deptItemShowListener;

    public SmallBestAdapter(DisplayMall displayMall, SmallBestFilterLayout.DeptItemShowListener deptItemShowListener) {
        super(displayMall);
        this.deptItemShowListener = deptItemShowListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DEPT_FILTER) {
            // The layout is built in code, not inflated, so it gets RecyclerView layout params
            // here: full width and its own height.
            SmallBestFilterLayout filterLayout = new SmallBestFilterLayout(parent.getContext(), displayMall);
            filterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            filterLayout.setOnDeptIemShowListener(deptItemShowListener);
            return new RecyclerAdapter.FixedViewHolder(filterLayout);
        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        // The view type picks the row and the instanceof check guards the cast. Only Boolean.TRUE
        // checks the switch, so null or any other item leaves it unchecked, and this row never
        // reaches the parent's binding.
        if (item.getViewType() == VIEW_TYPE_DEPT_FILTER && holder.itemView instanceof SmallBestFilterLayout) {
            ((SmallBestFilterLayout) holder.itemView).setCheckDeptShow(Boolean.TRUE.equals(item.getItem()));
            return;
        }
        super.onBindItemViewHolder(holder, item, position);
    }
}
