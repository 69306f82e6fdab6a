package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.BannerList;

import java.util.List;

/**
 * Pages of rolling banners, an image each, for the endless pagers of the list adapters built in
 * code; a tap on one goes to the listener with its banner. {@code place} names the adapter in the
 * image load's tag.
 */
final class BannerImagePagerAdapter extends RealCountPagerAdapter {

    /** Hears a tap on a banner. */
    interface BannerClickListener {
        void onBannerClick(BannerList banner);
    }

    private final List<BannerList> banners;
    private final String place;
    private final BannerClickListener listener;

    BannerImagePagerAdapter(List<BannerList> banners, String place, BannerClickListener listener) {
        this.banners = banners;
        this.place = place;
        this.listener = listener;
    }

    @Override
    public int getRealCount() {
        return banners.size();
    }

    @Override
    public int getCount() {
        return banners.size() > 1 ? Integer.MAX_VALUE : banners.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BannerList banner = banners.get(position % banners.size());
        SimpleDraweeView image = new SimpleDraweeView(container.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.loadImage(new LoadTag(getClass(), place), 200, image, banner.getImgFileNm());
        image.setContentDescription(banner.getBanrRplcTextNm());
        image.setOnClickListener(v -> listener.onBannerClick(banner));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
