package com.minolio.feature.product.detail.presentation.common.talk;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.product.detail.data.entity.detail.base.PDSellerTalk;

import java.util.ArrayList;

/**
 * The sellers of the seller selection screen (SellersSelectFragment), one name per cell. A tap
 * chooses that seller (its cell is shown selected once the list is redrawn) and tells the listener.
 */
public class SellerTalkAdapter extends RecyclerView.Adapter<SellerTalkAdapter.SellerHolder> {

    public interface SellerTalkClickListener {
        void onItemClick(PDSellerTalk t);
    }

    private final ArrayList<PDSellerTalk> sellerTalks = new ArrayList<>();
    @Nullable
    private PDSellerTalk selectSellerTalk;
    @Nullable
    private SellerTalkClickListener listener;

    public void setSellerTalks(ArrayList<PDSellerTalk> sellerTalks) {
        this.sellerTalks.clear();
        this.sellerTalks.addAll(sellerTalks);
    }

    public void setOnItemClickListener(SellerTalkClickListener listener) {
        this.listener = listener;
    }

    /** The chosen seller; null until one is tapped. */
    @Nullable
    public PDSellerTalk getSelectSellerTalk() {
        return selectSellerTalk;
    }

    @Override
    public int getItemCount() {
        return sellerTalks.size();
    }

    @NonNull
    @Override
    public SellerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tvName = new TextView(parent.getContext());
        tvName.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SellerHolder(tvName);
    }

    @Override
    public void onBindViewHolder(@NonNull SellerHolder holder, int position) {
        PDSellerTalk sellerTalk = sellerTalks.get(position);
        holder.tvName.setText(sellerTalk.getSalestrNm());
        holder.tvName.setSelected(sellerTalk == selectSellerTalk);
        holder.tvName.setOnClickListener(v -> {
            selectSellerTalk = sellerTalk;
            if (listener != null) {
                listener.onItemClick(sellerTalk);
            }
        });
    }

    static class SellerHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        SellerHolder(TextView tvName) {
            super(tvName);
            this.tvName = tvName;
        }
    }
}
