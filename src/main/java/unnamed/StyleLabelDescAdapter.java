package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;

/**
 * Rows of the style label description screen (ImgLabelDescPresenter): one row per StyleLabelDesc.
 * StyleLabelDesc holds no fields yet, so a row has nothing to bind.
 */
public class StyleLabelDescAdapter extends RecyclerAdapter {

    public StyleLabelDescAdapter(DisplayMall displayMall) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = new View(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerAdapter.FixedViewHolder(row);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
    }
}
