package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

/**
 * Pages of the preorder feed's full-screen banner popup (PreorderFeedPopupFragment): one banner
 * image per page, sized by the banner's own width and height. A tap on the image closes the
 * popup through the {@link CloseListener}. The page views are built in code, one image centred in
 * a full-size frame, and removed again in destroyItem.
 */
public class PreorderFeedPopupAdapter extends PagerAdapter {

    /** The popup's owner, told when a page asks to close it. */
    public interface CloseListener {
        void onCloseClick();
    }

    /** Ratio used when a banner gives no usable image size. */
    private static final float DEFAULT_RATIO = 1f;

    private final Context context;
    private final ArrayList<BannerList> bannerList;
    private final CloseListener closeListener;

    public PreorderFeedPopupAdapter(Context context, ArrayList<BannerList> bannerList, CloseListener closeListener) {
        this.context = context;
        this.bannerList = bannerList != null ? bannerList : new ArrayList<>();
        this.closeListener = closeListener;
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        SimpleDraweeView image = new SimpleDraweeView(context);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (position >= 0 && position < bannerList.size()) {
            bindBanner(image, bannerList.get(position));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    private void bindBanner(SimpleDraweeView image, BannerList banner) {
        image.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onCloseClick();
            }
        });
        image.setContentDescription(banner.getBanrRplcTextNm());

        // Width "1080" and height "1080" give 1.0; a blank, "0" or non-numeric side takes the
        // default ratio.
        image.setAspectRatio(ratioOf(banner.getImgWidth(), banner.getImgHeight()));

        if (TextUtils.isEmpty(banner.getImgFileNm())) {
            image.setVisibility(View.GONE);
        } else {
            FrescoImageLoader.loadImage(200, image, banner.getImgFileNm(), null);
        }
    }

    private static float ratioOf(String width, String height) {
        try {
            float w = Float.parseFloat(width);
            float h = Float.parseFloat(height);
            if (w > 0 && h > 0) {
                return w / h;
            }
        } catch (NumberFormatException | NullPointerException e) {
            // falls through to the default ratio
        }
        return DEFAULT_RATIO;
    }
}
