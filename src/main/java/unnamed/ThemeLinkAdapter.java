/*
 * Keeps its own list of rows, builds each row as a plain TextView set up in code, and on bind
 * takes both the text and the tap from the row's BannerList. Each bind sets the text and the tap
 * handler afresh, so a recycled row never keeps the title or link of the item it showed before.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

/**
 * Theme links of the menu: one row per BannerList item, showing the banner's title (its
 * replacement text when it has none); tapping a row opens its link. Rows are built in code.
 */
public class ThemeLinkAdapter extends RecyclerView.Adapter<ThemeLinkAdapter.ThemeLinkHolder> {

    private final Context context;
    /**
     * setData copies the entries in, so later changes to the caller's list show only after setData
     * runs again.
     */
    private final ArrayList<ListItem> items = new ArrayList<>();

    public ThemeLinkAdapter(Context context, DisplayMall displayMall) {
        this.context = context;
    }

    /** Replaces the rows; items that do not carry a BannerList show an empty row. */
    public void setData(ArrayList<ListItem> items) {
        this.items.clear();
        // A null list leaves the adapter empty.
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ThemeLinkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Full width and 44 dp tall, with 16 dp side padding; longer text stays on one line and
        // ends in an ellipsis.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(context, 44)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(DisplayUtils.dpToPx(context, 16), 0, DisplayUtils.dpToPx(context, 16), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return new ThemeLinkHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeLinkHolder holder, int position) {
        Object item = items.get(position).getItem();
        final BannerList banner = item instanceof BannerList ? (BannerList) item : null;
        String title = banner == null ? null : banner.getTitle();
        // An empty or null title falls back to the replacement text: title "" with replacement
        // "Sale" shows "Sale".
        if (TextUtils.isEmpty(title) && banner != null) title = banner.getBanrRplcTextNm();
        holder.textView.setText(title == null ? "" : title);
        // Null removes any handler from an earlier bind, so a row without a banner or link does
        // nothing on tap.
        holder.textView.setOnClickListener(banner == null || TextUtils.isEmpty(banner.getLnkdUrl()) ? null
                : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewManager.get().loadUrl(banner.getLnkdUrl());
                    }
                });
    }

    public static class ThemeLinkHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ThemeLinkHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
