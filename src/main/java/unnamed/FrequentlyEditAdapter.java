package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.common.dynamicgrid.SsgDynamicGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of the frequently-bought category layer's grid (NewAlwaysBuyEditFragment): the "all"
 * entry first, then the categories, each a square tile with its icon and name; the selected one
 * in bold. In edit mode the categories can be dragged into a new order, while the "all" entry
 * stays first and shows dimmed.
 */
public class FrequentlyEditAdapter extends BaseAdapter implements SsgDynamicGridView.DynamicGridAdapter {
    private static final float DISABLED_ALPHA = 0.4f;

    private final Context context;
    private final List<Object> items = new ArrayList<>();
    private int columnCount;
    private String selectedCtgId;
    private boolean editMode;

    public FrequentlyEditAdapter(Context context, List<DispCtgList> list, int columnCount, DispCtgList selectedCtg) {
        this.context = context;
        this.columnCount = Math.max(1, columnCount);
        this.selectedCtgId = selectedCtg != null ? selectedCtg.getDispCtgId() : null;
        if (list != null) {
            items.addAll(list);
        }
    }

    /** The cells in their current order (DispCtgList each), the "all" entry first. */
    public List<Object> getItems() {
        return items;
    }

    /** Replaces the cells with list. */
    public void set(List<DispCtgList> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /** Marks ctg as the selected cell; with notify the cells are drawn again at once. */
    public void setSelectCtg(DispCtgList ctg, boolean notify) {
        selectedCtgId = ctg != null ? ctg.getDispCtgId() : null;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** The grid's column count, which sizes the square cells. */
    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean canReorder(int position) {
        return editMode && position > 0;
    }

    @Override
    public void reorderItems(int originalPosition, int newPosition) {
        if (originalPosition < 0 || originalPosition >= items.size() || newPosition < 0 || newPosition >= items.size()) return;
        Object item = items.remove(originalPosition);
        items.add(newPosition, item);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrequentlyCtgItemBinding binding;
        if (convertView != null && convertView.getTag() instanceof FrequentlyCtgItemBinding) {
            binding = (FrequentlyCtgItemBinding) convertView.getTag();
        } else {
            binding = FrequentlyCtgItemBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        }
        View view = binding.getRoot();
        DispCtgList ctg = (DispCtgList) items.get(position);

        binding.tvDispNm.setText(ctg.getDispCtgNm());
        boolean selected = selectedCtgId != null && selectedCtgId.equals(ctg.getDispCtgId());
        binding.tvDispNm.setTypeface(null, selected && !editMode ? Typeface.BOLD : Typeface.NORMAL);

        if (TextUtils.isEmpty(ctg.getImgFileNm())) {
            binding.sdIcon.setVisibility(View.GONE);
        } else {
            binding.sdIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(new LoadTag(getClass(), "FrequentlyEditAdapter"), 200, binding.sdIcon, ctg.getImgFileNm());
        }
        view.setAlpha(editMode && position == 0 ? DISABLED_ALPHA : 1f);

        int cellSize = cellSize(parent);
        if (cellSize > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize);
            } else {
                params.height = cellSize;
            }
            view.setLayoutParams(params);
        }
        return view;
    }

    /** Width of one column of parent (a GridView), 0 before it is measured. */
    private int cellSize(ViewGroup parent) {
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (width <= 0) return 0;
        int spacing = parent instanceof GridView ? ((GridView) parent).getHorizontalSpacing() : 0;
        return Math.max(0, (width - spacing * (columnCount - 1)) / columnCount);
    }
}
