package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.common.preorder.PreorderItem;
import com.minolio.viewlib.CountDownTextView;

/**
 * Rows of the preorder list tab (PreorderContentPresenter): each preorder item (12) is drawn by
 * the product unit holder and takes the height of the list's frame, so the pager snap shows one
 * item a page. Its holders are handed to the countdown listener to be paused and resumed with the
 * screen.
 */
public class PreorderContentAdapter extends BaseUnitAdapter {
    public static final int VIEW_TYPE_PREORDER = 12;

    private CountDownTextView.OnCountDownFinishListener countDownListener;
    private int frameHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public PreorderContentAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    public void setCountDownListener(CountDownTextView.OnCountDownFinishListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /** Sets the row height to the list's height and redraws the rows. */
    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PREORDER) {
            RecyclerView.ViewHolder holder = super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            if (countDownListener != null && holder instanceof PausableView) {
                countDownListener.setViewCycleListener((PausableView) holder);
            }
            return holder;
        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        if (holder instanceof ProductUnitViewHolder && data instanceof PreorderItem) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params != null) {
                params.height = frameHeight;
            }
            bindProductUnit(holder, item, ((PreorderItem) data).getProductUnit(), position);
            return;
        }
        super.onBindItemViewHolder(holder, item, position);
    }
}
