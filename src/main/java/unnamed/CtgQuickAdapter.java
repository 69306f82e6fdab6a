package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.specialstore.CtgTree;

import java.util.ArrayList;

/**
 * The category cells of the special store's quick category menu (a 3-column grid of 47dp rows):
 * one cell per category name, then the empty cells that fill the last row. A list with more
 * items starts folded to its first two rows until moreClick opens it. A tap on a category goes to
 * the listener.
 */
public class CtgQuickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Categories shown while a list with more items is folded: two rows of three. */
    private static final int FOLDED_COUNT = 6;
    private static final int VIEW_TYPE_CATEGORY = 0;
    private static final int VIEW_TYPE_DUMMY = 1;

    private final ArrayList<CtgTree> ctgList = new ArrayList<>();
    private boolean folded;
    private int dummyCnt;
    @Nullable
    private OnCategoryItemClickListener listener;

    public interface OnCategoryItemClickListener {
        void onClickCategoryItem(View view, CtgTree filterUI);
    }

    /** context is the menu view's; the cells take their parent's. */
    public CtgQuickAdapter(Context context) {
    }

    /** Shows items; with isMoreItems the list starts folded. */
    public void setCtgList(@Nullable ArrayList<CtgTree> items, boolean isMoreItems) {
        ctgList.clear();
        if (items != null) {
            ctgList.addAll(items);
        }
        folded = isMoreItems && ctgList.size() > FOLDED_COUNT;
    }

    /** Empty cells after the categories of the open list, to fill its last row. */
    public void setDummyCnt(int dummyCnt) {
        this.dummyCnt = Math.max(0, dummyCnt);
    }

    /** Opens a folded list to all its categories. */
    public void moreClick() {
        if (folded) {
            folded = false;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(@Nullable OnCategoryItemClickListener listener) {
        this.listener = listener;
    }

    private int getCategoryCount() {
        return folded ? FOLDED_COUNT : ctgList.size();
    }

    @Override
    public int getItemCount() {
        return getCategoryCount() + (folded ? 0 : dummyCnt);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getCategoryCount() ? VIEW_TYPE_CATEGORY : VIEW_TYPE_DUMMY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(parent.getContext(), 47)));
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine(true);
        cell.setEllipsize(TextUtils.TruncateAt.END);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        if (getItemViewType(position) == VIEW_TYPE_DUMMY) {
            cell.setText(null);
            cell.setOnClickListener(null);
            cell.setClickable(false);
            return;
        }
        CtgTree ctg = ctgList.get(position);
        cell.setText(ctg.getDispCtgNm());
        cell.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickCategoryItem(v, ctg);
            }
        });
    }
}
