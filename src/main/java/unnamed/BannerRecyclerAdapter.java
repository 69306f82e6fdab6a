package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;

/**
 * Rows of a rolling-banner layer: every banner of the rolling banner one below the other, each
 * its image at the banner's own ratio. The view type comes from the banner type: 12 (a rolling
 * banner) and 14 (a layer banner) show the banner's titles under the image, 13 (a simple banner)
 * only the image. A tap logs the banner (with the row's log data, or else with the banner's
 * reacting depth, on the mall of the layer) and opens its link.
 */
public class BannerRecyclerAdapter extends RecyclerAdapter {
    public static final int VIEW_TYPE_ROLLING_BANNER = 12;
    public static final int VIEW_TYPE_SIMPLE_BANNER = 13;
    public static final int VIEW_TYPE_LAYER_BANNER = 14;

    /** Image type of banner images, as the other banner views load them. */
    private static final int IMAGE_TYPE_BANNER = 200;

    private final DisplayMall displayMall;

    public BannerRecyclerAdapter(DisplayMall displayMall) {
        this.displayMall = displayMall;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerHolder(parent.getContext(), viewType != VIEW_TYPE_SIMPLE_BANNER);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        if (holder instanceof BannerHolder && item.getItem() instanceof BannerList) {
            ((BannerHolder) holder).bind((BannerList) item.getItem(), item.getLogData());
        }
    }

    private void onBannerClick(BannerList banner, ReactingLogData logData) {
        String title = banner.maiTitleNm1 != null ? banner.maiTitleNm1 : "";
        if (logData != null) {
            ReactingLogger.sendReacting("t00060", logData, new UnitTextInfo("tarea_addt_val", title));
        } else if (!TextUtils.isEmpty(banner.getReactingDepth1())) {
            // The depth holds "depth1|depth2|" as ListItemBuilder packs it.
            String depth = banner.getReactingDepth1();
            while (depth.endsWith("|")) {
                depth = depth.substring(0, depth.length() - 1);
            }
            BaseUnitAdapter.sendAreaLog(displayMall, depth, title);
        }
        if (!TextUtils.isEmpty(banner.lnkdUrl)) {
            UrlOpener.INSTANCE.openUrl(banner.lnkdUrl);
        }
    }

    private final class BannerHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView image;
        private final TextView title;
        private final TextView subTitle;

        BannerHolder(Context context, boolean withTitles) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            image = new SimpleDraweeView(context);
            root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (withTitles) {
                int padding = DensityUtils.dpToPx(context, 16);
                title = new TextView(context);
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                title.setPadding(padding, padding / 2, padding, 0);
                root.addView(title);
                subTitle = new TextView(context);
                subTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                subTitle.setPadding(padding, 0, padding, padding / 2);
                root.addView(subTitle);
            } else {
                title = null;
                subTitle = null;
            }
        }

        void bind(BannerList banner, ReactingLogData logData) {
            image.setAspectRatio(aspectRatio(banner));
            image.setContentDescription(!TextUtils.isEmpty(banner.banrRplcTextNm) ? banner.banrRplcTextNm : banner.maiTitleNm1);
            ImageLoader.loadImage(IMAGE_TYPE_BANNER, image, banner.imgFileNm, null);
            if (title != null) {
                setText(title, join(banner.maiTitleNm1, banner.maiTitleNm2));
                setText(subTitle, join(banner.subtitlNm1, banner.subtitlNm2));
            }
            itemView.setOnClickListener(v -> onBannerClick(banner, logData));
        }

        private void setText(TextView view, String text) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    /** Width over height from the banner's image size; square when the size is missing. */
    private static float aspectRatio(BannerList banner) {
        if (TextUtils.isEmpty(banner.imgWidth) || TextUtils.isEmpty(banner.imgHeight)) return 1f;
        try {
            float width = Float.parseFloat(banner.imgWidth);
            float height = Float.parseFloat(banner.imgHeight);
            if (width > 0 && height > 0) return width / height;
        } catch (NumberFormatException ignored) {
            // A malformed size falls back to a square image.
        }
        return 1f;
    }

    private static String join(String first, String second) {
        if (TextUtils.isEmpty(first)) return second == null ? "" : second;
        if (TextUtils.isEmpty(second)) return first;
        return first + " " + second;
    }
}
