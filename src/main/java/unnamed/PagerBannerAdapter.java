package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

import kr.co.minolio.R;

/**
 * Pages of the trip banner pager (PagerBannerListView): one banner image per page, opening the
 * banner's link on a tap. Pages are inflated per position and removed again in destroyItem, as
 * BannerPagerAdapter2 does for the new banner entity.
 */
public class PagerBannerAdapter extends PagerAdapter {

    /** Ratio used when a banner gives no usable image size. */
    private static final float DEFAULT_RATIO = 4.29f;

    private final Context context;
    private final ArrayList<BannerList> bannerList = new ArrayList<>();

    public PagerBannerAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the banners; the caller notifies the pager. */
    public void setData(ArrayList<BannerList> list) {
        bannerList.clear();
        if (list != null) {
            bannerList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.pager_item_trip_banner, container, false);
        if (position >= 0 && position < bannerList.size()) {
            bindBanner((SimpleDraweeView) view.findViewById(R.id.iv_banr), bannerList.get(position));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    private void bindBanner(SimpleDraweeView ivBanner, final BannerList banner) {
        ivBanner.setOnClickListener(v -> UrlOpener.INSTANCE.openUrl(banner.getLnkdUrl(), null));

        // Width "1080" and height "360" give 3.0; a blank or "0" side takes the default ratio.
        String width = banner.getImgWidth();
        String height = banner.getImgHeight();
        if (TextUtils.isEmpty(width) || "0".equals(width) || TextUtils.isEmpty(height) || "0".equals(height)) {
            ivBanner.setAspectRatio(DEFAULT_RATIO);
        } else {
            ivBanner.setAspectRatio(Float.parseFloat(width) / Float.parseFloat(height));
        }

        if (TextUtils.isEmpty(banner.getImgFileNm())) {
            // Without an image file the page stays empty rather than showing a placeholder.
            ivBanner.setVisibility(View.GONE);
        } else {
            FrescoImageLoader.loadImage(200, ivBanner, banner.getImgFileNm(), null);
        }
    }
}
