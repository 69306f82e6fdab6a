/*
 * Presents a TreeNode tree of CtgTree categories as list rows. The row list is cached from
 * tree.getVisibleNodes() and rebuilt in notifyDataSetChanged, which a row click calls after
 * flipping a parent node's expanded flag, so counts and positions follow the tree. getView draws
 * each node on simple_list_item_1 with left padding by level and bold text when selected.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minolio.base.data.entity.specialstore.CtgTree;

import java.util.List;
import java.util.Set;

/**
 * The rows of an expandable category tree: the visible nodes, indented by level (at most
 * numberOfLevels steps). Tapping a category with sub categories shows or hides them; tapping one
 * without goes to the listener. Nodes whose ids are in selectedIds are shown selected.
 */
public class CategoryTreeAdapter extends BaseAdapter {

    private static final int INDENT_DP = 16;

    private final LayoutInflater inflater;
    private final Set<Long> selectedIds;
    private final TreeNode<CtgTree> tree;
    private final int numberOfLevels;
    private final int indentPx;
    /**
     * Every position lookup reads this list, so it has to be refreshed whenever expansion changes.
     */
    private List<TreeNode<CtgTree>> visibleNodes;
    private SCategoryItemClickListener listener;

    public CategoryTreeAdapter(Activity activity, Set<Long> selectedIds, TreeNode<CtgTree> tree, int numberOfLevels) {
        this.inflater = LayoutInflater.from(activity);
        this.selectedIds = selectedIds;
        this.tree = tree;
        this.numberOfLevels = numberOfLevels;
        // 16dp in pixels, computed once; at density 2.0 it is 32 px.
        this.indentPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, INDENT_DP, activity.getResources().getDisplayMetrics()));
        this.visibleNodes = tree.getVisibleNodes();
    }

    public void setSCategoryItemClickListener(SCategoryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Expanding or collapsing changes which nodes are rows.
        visibleNodes = tree.getVisibleNodes();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public TreeNode<CtgTree> getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return visibleNodes.get(position).getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        TextView textView = view.findViewById(android.R.id.text1);
        TreeNode<CtgTree> node = visibleNodes.get(position);
        CtgTree category = node.getValue();

        textView.setText(category != null ? category.getDispCtgNm() : "");
        // Clamped so deeper nodes share the last step: with numberOfLevels 3, level 5 indents like
        // level 2, three steps or 48dp; level 0 gets one step, 16dp.
        int indentLevel = Math.min(node.getLevel(), numberOfLevels - 1);
        textView.setPadding(indentPx * (indentLevel + 1), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
        // A null selectedIds shows nothing as selected.
        boolean selected = selectedIds != null && selectedIds.contains(node.getId());
        view.setSelected(selected);
        textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);

        // Set anew on each bind, so a recycled view acts on the node it shows now.
        view.setOnClickListener(v -> {
            if (node.hasChildren()) {
                node.setExpanded(!node.isExpanded());
                // Goes through the override above, so visibleNodes is rebuilt before the list
                // reads the new count.
                notifyDataSetChanged();
            } else if (listener != null) {
                listener.OnItemClick(category);
            }
        });
        return view;
    }
}
