package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one tab of a tab strip whose tab view draws itself; the adapter binds the view.
 */
public class TabViewHolder extends RecyclerView.ViewHolder {

    public TabViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
