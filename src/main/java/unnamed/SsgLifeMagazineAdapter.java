/*
 * Each magazine row is a vertical LinearLayout built in MagazineHolder: a banner image, a 16dp
 * title and a 13dp sub title. Rows of type 12 get that holder, and any other type gets an empty
 * zero-height view. Binding fills a row only when the holder is a MagazineHolder and the item is a
 * BannerList. Its click runs through onMagazineClick to BaseUnitAdapter.openWithLog.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

/**
 * Rows of the SSG life magazine tab (SsgLifeMagazinePresenter): one magazine banner per row (12,
 * a BannerList) with its main title and sub title under the image. A tap sends the banner's area
 * log and opens its link. The row is built in code, as OutletItemAdapter builds its rows.
 */
public class SsgLifeMagazineAdapter extends RecyclerAdapter {
    public static final int VIEW_TYPE_MAGAZINE = 12;

    private final DisplayMall displayMall;

    public SsgLifeMagazineAdapter(DisplayMall displayMall) {
        this.displayMall = displayMall;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_MAGAZINE) {
            return new MagazineHolder(parent.getContext());
        }
        View empty = new View(parent.getContext());
        // With zero height, a row of an unknown type takes no room and is never bound.
        empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new RecyclerAdapter.FixedViewHolder(empty);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        // If either check fails, the holder is left as it was, so a mismatched item shows nothing
        // new.
        if (holder instanceof MagazineHolder && item.getItem() instanceof BannerList) {
            ((MagazineHolder) holder).bind((BannerList) item.getItem());
        }
    }

    private void onMagazineClick(BannerList banner) {
        // The link comes from BaseUnitAdapter.linkOf and is logged with the banner's depth-1 value
        // and replacement text.
        BaseUnitAdapter.openWithLog(displayMall, banner.getReactingDepth1(), banner.getBanrRplcTextNm(), BaseUnitAdapter.linkOf(banner));
    }

    /** A magazine: its banner image, main title and sub title. */
    private final class MagazineHolder extends RecyclerView.ViewHolder {
        private final ImageBannerLayout banner;
        private final TextView title;
        private final TextView subTitle;

        MagazineHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // One 16dp value, converted to pixels, sets the row's bottom gap and the titles' side
            // insets. Half of it, 8dp, sits above the title.
            int padding = DensityUtils.dpToPx(context, 16);
            root.setPadding(0, 0, 0, padding);

            banner = new ImageBannerLayout(context);
            root.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            title.setPadding(padding, padding / 2, padding, 0);
            root.addView(title);

            subTitle = new TextView(context);
            subTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            subTitle.setPadding(padding, 0, padding, 0);
            root.addView(subTitle);
        }

        void bind(BannerList magazine) {
            banner.setReactingDepth1(magazine.getReactingDepth1());
            banner.setImageBanner(magazine, magazine, SsgLifeMagazineAdapter.class.getSimpleName(), 0, 0f);
            title.setText(magazine.getMaiTitleNm1());
            // An empty title or sub title is set to GONE, so its padding leaves no blank band
            // under the image.
            title.setVisibility(TextUtils.isEmpty(magazine.getMaiTitleNm1()) ? View.GONE : View.VISIBLE);
            subTitle.setText(magazine.getSubtitlNm1());
            subTitle.setVisibility(TextUtils.isEmpty(magazine.getSubtitlNm1()) ? View.GONE : View.VISIBLE);
            // The listener is set again on every bind, so a recycled holder opens the magazine it
            // now shows.
            itemView.setOnClickListener(v -> onMagazineClick(magazine));
        }
    }
}
