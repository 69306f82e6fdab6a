package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.DispCtgList;

/**
 * Entries of the frequently-bought screen's horizontal category strip (rows of view type 12, each
 * a DispCtgList; the first one is the synthetic "all" entry). An entry shows its icon and name,
 * the selected one in bold; the strip's first and last entries keep the screen's side margins
 * (MarginHelper) and the entries the item margin between them.
 */
public class CtgAdapter extends RecyclerAdapter {
    public static final int VIEW_TYPE_CTG = 12;

    @Nullable
    private CtgClickListener ctgClickListener;

    private int startMargin;
    private int endMargin;
    private int itemMargin;

    public CtgAdapter(Context context, DisplayMall displayMall) {
        setMargin(context, false);
    }

    public void setCtgClickListener(@Nullable CtgClickListener ctgClickListener) {
        this.ctgClickListener = ctgClickListener;
    }

    /** Takes the margins MarginHelper gives now; with notify the entries are drawn again. */
    public void setMargin(Context context, boolean notify) {
        MarginHelper marginHelper = MarginHelper.instance(context);
        startMargin = marginHelper.getStartMargin();
        endMargin = marginHelper.getEndMargin();
        itemMargin = marginHelper.getItemMargin();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** Replaces the entries with items (rows of view type 12); the caller notifies. */
    public void setItems(List<ListItem> items) {
        clearItems();
        addItems(items);
    }

    /** Drops the rows and the listener, for a strip that is going away. */
    public void onDestroy() {
        ctgClickListener = null;
        clearItems();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrequentlyCtgItemBinding binding = FrequentlyCtgItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CtgHolder(binding);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        if (!(holder instanceof CtgHolder) || !(item.getItem() instanceof DispCtgList)) return;
        CtgHolder ctgHolder = (CtgHolder) holder;
        DispCtgList ctg = (DispCtgList) item.getItem();
        int dataPosition = position - (hasHeader() ? 1 : 0);

        ctgHolder.binding.tvDispNm.setText(ctg.getDispCtgNm());
        String selCtgId = ctgClickListener != null ? ctgClickListener.getSelCtgId() : null;
        boolean selected = !TextUtils.isEmpty(selCtgId) ? selCtgId.equals(ctg.getDispCtgId()) : dataPosition == 0;
        ctgHolder.binding.tvDispNm.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        ctgHolder.itemView.setSelected(selected);

        if (TextUtils.isEmpty(ctg.getImgFileNm())) {
            ctgHolder.binding.sdIcon.setVisibility(View.GONE);
        } else {
            ctgHolder.binding.sdIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(new LoadTag(getClass(), "CtgAdapter"), 200, ctgHolder.binding.sdIcon, ctg.getImgFileNm());
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ctgHolder.itemView.getLayoutParams();
        params.leftMargin = dataPosition == 0 ? startMargin : itemMargin;
        params.rightMargin = dataPosition == getItems().size() - 1 ? endMargin : 0;
        ctgHolder.itemView.setLayoutParams(params);

        ctgHolder.itemView.setOnClickListener(v -> {
            if (ctgClickListener != null) {
                ctgClickListener.onCtgClick(ctg, dataPosition);
            }
        });
    }

    private static final class CtgHolder extends RecyclerView.ViewHolder {
        final FrequentlyCtgItemBinding binding;

        CtgHolder(FrequentlyCtgItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
