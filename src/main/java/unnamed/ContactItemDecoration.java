package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.ssgtalk.ContactData;

/**
 * Spaces the sections of a talk contact list: a row whose group differs from the row above it
 * (the first row of a section) gets a gap on top.
 */
public class ContactItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SECTION_GAP_DP = 8;

    private final ContactListAdapter adapter;

    public ContactItemDecoration(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (adapter == null || position <= 0 || position >= adapter.getItemCount()) {
            return;
        }
        ContactData.GROUP group = adapter.getItem(position).getGroup();
        ContactData.GROUP previousGroup = adapter.getItem(position - 1).getGroup();
        if (group != previousGroup) {
            outRect.top = Math.round(SECTION_GAP_DP * view.getResources().getDisplayMetrics().density);
        }
    }
}
