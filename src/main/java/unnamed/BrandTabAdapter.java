/*
 * Builds each tab cell in code as a vertical LinearLayout: a circular image above a one-line name.
 * On bind it restyles the cell from the selection state that TabAdapter keeps. A tap selects the
 * row only when it holds an item, but the position and item always go to the listener.
 * onBindViewHolder finds the image and name by the child order that onCreateViewHolder sets.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.BannerList;

import kr.co.minolio.R;

/**
 * Brand tab strip of the outlet brand screen: a round brand image over the brand name. Row 0
 * holds no item: it is the "all brands" entry, which only opens the brand layer, so a tap on it
 * is passed to the listener without changing the selection.
 */
public class BrandTabAdapter extends TabAdapter<TabViewHolder> {
    /**
     * This is the image's width and height in dp. The name below is held to the same width and to
     * one line.
     */
    public static final int IMAGE_SIZE_DP = 60;

    public final GiftListener listener;

    public BrandTabAdapter(GiftListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int imageSize = DisplayUtils.dpToPx(parent.getContext(), IMAGE_SIZE_DP);
        SimpleDraweeView image = new SimpleDraweeView(parent.getContext());
        image.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        cell.addView(image, new LinearLayout.LayoutParams(imageSize, imageSize));

        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        name.setGravity(Gravity.CENTER);
        name.setMaxLines(1);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(imageSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = DisplayUtils.dpToPx(parent.getContext(), 6);
        cell.addView(name, nameParams);

        final TabViewHolder holder = new TabViewHolder(cell);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because the row may have moved since it was
                // created. NO_POSITION means the row has no current adapter position, so the click
                // is dropped.
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;

                TabItem item = getItem(position);
                // A null item leaves the selection unchanged. The listener below is still called,
                // and it gets item as null.
                if (item != null) setSelectedPosition(position);
                if (listener != null) listener.onTabSelected(view, position, item);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        // Child 0 is the image and child 1 is the name, in the order onCreateViewHolder adds them.
        // Changing that order breaks these casts.
        LinearLayout cell = (LinearLayout) holder.itemView;
        SimpleDraweeView image = (SimpleDraweeView) cell.getChildAt(0);
        TextView name = (TextView) cell.getChildAt(1);
        TabItem item = getItem(position);
        boolean selected = isSelected(position);

        // An item with a null name shows empty text, so no stale text from a reused holder
        // remains.
        String title = (item == null)
                ? cell.getContext().getString(R.string.accessibility_category_allbrands)
                : (item.getTabItemNm() == null ? "" : item.getTabItemNm());
        name.setText(title);
        name.setTextColor(ContextCompat.getColor(cell.getContext(), selected ? R.color.gray900 : R.color.gray600));
        name.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);

        // A selected brand gets a 2dp gray900 ring; the others a 1dp hairline.
        RoundingParams rounding = RoundingParams.asCircle();
        if (selected) {
            rounding.setBorder(ContextCompat.getColor(cell.getContext(), R.color.gray900), DisplayUtils.dpToPx(cell.getContext(), 2));
        } else {
            rounding.setBorder(ContextCompat.getColor(cell.getContext(), R.color.black_alpha10), DisplayUtils.dpToPx(cell.getContext(), 1));
        }
        image.getHierarchy().setRoundingParams(rounding);
        // Only BannerList items carry an image URL. For any other row the image is made INVISIBLE
        // rather than GONE, so it keeps its 60dp space and the names stay aligned.
        String imageUrl = (item instanceof BannerList) ? ((BannerList) item).getImgFileNm() : null;
        image.setVisibility(imageUrl == null ? View.INVISIBLE : View.VISIBLE);
        if (imageUrl != null) FrescoImageLoader.loadImage(700, image, imageUrl, null);

        cell.setSelected(selected);
        // The shown title also serves as the content description, so row 0 is announced with the
        // all-brands string.
        AccessibilityChecker.setContentDescription(cell, title);
    }
}
