package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;

import kr.co.minolio.R;

/**
 * Adapter of the tabbed endless product lists of the mall templates (best, new-item and plan shop
 * tabs): the product rows (0, 1 and the wide 2 hold a ProductUnit, 3 a ContentsUnitData, as
 * ProductUnitBuilder, ProductUnitHelper and ContentsUnitMapper make them), the sticky tab row (11,
 * whose data is the tab view itself), the blank gaps around the corners (12, 13), and the closing
 * rows of EndlessListDecorator: the transparent line after a tab's last page and the empty-tab
 * notice. The plain rows are built in code, as OutletItemAdapter builds its own.
 */
public class MallListAdapter extends BaseUnitAdapter {
    public static final int VIEW_TYPE_PRODUCT_LIST = 0;
    public static final int VIEW_TYPE_PRODUCT_WIDE = 2;
    public static final int VIEW_TYPE_CONTENTS = 3;
    public static final int VIEW_TYPE_STICKY_TAB = 11;
    public static final int VIEW_TYPE_TOP_GAP = 12;
    public static final int VIEW_TYPE_BOTTOM_GAP = 13;

    public MallListAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_PRODUCT_LIST:
            case VIEW_TYPE_PRODUCT:
            case VIEW_TYPE_PRODUCT_WIDE:
            case VIEW_TYPE_CONTENTS:
                return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            case VIEW_TYPE_STICKY_TAB:
                FrameLayout container = new FrameLayout(context);
                container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(container);
            case VIEW_TYPE_TOP_GAP:
            case VIEW_TYPE_BOTTOM_GAP:
                View gap = new View(context);
                gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dpToPx(context, viewType == VIEW_TYPE_TOP_GAP ? 10 : 20)));
                return new RecyclerAdapter.FixedViewHolder(gap);
            case EndlessListDecorator.VIEW_TYPE_TRANSPARENT_LINE:
                View line = new View(context);
                line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new TransparentLineHolder(line);
            case EndlessListDecorator.VIEW_TYPE_EMPTY_TAB:
                return new RecyclerAdapter.FixedViewHolder(newEmptyNotice(context));
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        if (item.getViewType() == VIEW_TYPE_STICKY_TAB) {
            bindStickyTab((ViewGroup) holder.itemView, item.getItem());
        } else if (holder instanceof TransparentLineHolder) {
            ((TransparentLineHolder) holder).fit();
        } else {
            super.onBindItemViewHolder(holder, item, position);
        }
    }

    /** Puts the tab view into the row, taking it from the row it was bound to before. */
    private static void bindStickyTab(ViewGroup container, Object tab) {
        if (!(tab instanceof View)) {
            container.removeAllViews();
            return;
        }
        View view = (View) tab;
        ViewParent parent = view.getParent();
        if (parent == container) return;
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }

    private static TextView newEmptyNotice(Context context) {
        TextView notice = new TextView(context);
        int padding = DensityUtils.dpToPx(context, 40);
        notice.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        notice.setPadding(0, padding, 0, padding);
        notice.setGravity(Gravity.CENTER);
        notice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        notice.setText(R.string.no_products);
        return notice;
    }

    /**
     * The transparent line after a tab's last page: tall enough that the rows from the sticky tab
     * row down fill the list, so the tab row can still scroll up to the top.
     */
    private final class TransparentLineHolder extends RecyclerView.ViewHolder {
        TransparentLineHolder(View view) {
            super(view);
        }

        void fit() {
            itemView.post(() -> {
                if (!(itemView.getParent() instanceof RecyclerView)) return;
                RecyclerView list = (RecyclerView) itemView.getParent();
                int stickyPosition = getItemPositionAtDataArea(VIEW_TYPE_STICKY_TAB);
                int height = 0;
                if (stickyPosition >= 0) {
                    RecyclerView.ViewHolder sticky = list.findViewHolderForAdapterPosition(stickyPosition + (hasHeader() ? 1 : 0));
                    if (sticky != null) {
                        int covered = itemView.getTop() - sticky.itemView.getTop();
                        height = Math.max(0, list.getHeight() - covered);
                    }
                }
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if (params != null && params.height != height) {
                    params.height = height;
                    itemView.setLayoutParams(params);
                }
            });
        }
    }
}
