package com.minolio.base.presentation.common.banner;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ImageLoader;
import unnamed.LoadTag;
import unnamed.Logger;

/**
 * Loads a banner's image (BannerList.imgFileNm) into a Fresco view, sized by the banner's own
 * image width and height or, without them, by a fixed ratio.
 */
public final class BannerLoader {

    private static final String TAG = "BannerLoader";

    private BannerLoader() {
    }

    /**
     * Options of one banner load. Width and height come as the banner data gives them (strings);
     * a missing or non-numeric value counts as not given.
     */
    public static class BannerLoadOptions {
        private int imageWidth;
        private int imageHeight;
        private float imageRatio;
        @DrawableRes
        private int noImage;
        private boolean clickEventEnabled = true;

        public BannerLoadOptions setImageWidth(String imageWidth) {
            this.imageWidth = parseSize(imageWidth);
            return this;
        }

        public BannerLoadOptions setImageHeight(String imageHeight) {
            this.imageHeight = parseSize(imageHeight);
            return this;
        }

        /** Width / height used when the banner has no size of its own. */
        public BannerLoadOptions setImageRatio(float imageRatio) {
            this.imageRatio = imageRatio;
            return this;
        }

        /** Shown when the banner has no image or its image fails to load. */
        public BannerLoadOptions setNoImage(@DrawableRes int noImage) {
            this.noImage = noImage;
            return this;
        }

        /** Whether the banner's view takes taps (default true); off for a banner shown only as a picture. */
        public BannerLoadOptions isClickEventEnabled(boolean clickEventEnabled) {
            this.clickEventEnabled = clickEventEnabled;
            return this;
        }

        /** The banner's own width / height when both are given, else the fixed ratio (0 = none). */
        float getAspectRatio() {
            if (imageWidth > 0 && imageHeight > 0) {
                return (float) imageWidth / imageHeight;
            }
            return imageRatio;
        }

        private static int parseSize(String value) {
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /**
     * Shows [banner]'s image in [view]. The view takes the options' aspect ratio, and the banner's
     * replacement text as its content description. A banner without an image shows the options'
     * no-image drawable, or keeps the view as it is when there is none.
     *
     * @param reactingData  the unit the banner belongs to, named in the log of a banner without an image
     * @param imageViewType the image loader's view type (size class of the request)
     */
    public static void setBannerUsingFresco(LoadTag tag, SimpleDraweeView view, ReactingData reactingData,
                                            BannerList banner, int imageViewType, BannerLoadOptions options) {
        if (view == null || banner == null) {
            return;
        }
        BannerLoadOptions loadOptions = options != null ? options : new BannerLoadOptions();

        float ratio = loadOptions.getAspectRatio();
        if (ratio > 0) {
            view.setAspectRatio(ratio);
        }
        view.setContentDescription(banner.getBanrRplcTextNm());

        String src = banner.getImgFileNm();
        if (TextUtils.isEmpty(src)) {
            Logger.d(TAG, tag + " no banner image" + (reactingData != null ? " (" + reactingData.getReactingDepth1() + ")" : ""));
            if (loadOptions.noImage != 0) {
                ImageLoader.loadImage(view, loadOptions.noImage);
            }
            return;
        }

        if (loadOptions.noImage != 0) {
            ImageLoader.loadImage(tag, imageViewType, view, src, loadOptions.noImage);
        } else {
            ImageLoader.loadImage(tag, imageViewType, view, src);
        }
    }

    /**
     * Shows [banner]'s image in a plain [view] through Glide, decoded at most the screen width on
     * a side. The view takes taps only when the options allow click events, and the banner's
     * replacement text as its content description. A banner without an image (or a failed load)
     * shows the options' no-image drawable when there is one.
     *
     * @param asGif load the image with Glide's GIF decoder (an animated banner) instead of as any drawable
     */
    public static void setBannerUsingGlide(LoadTag tag, ImageView view, ReactingData reactingData, BannerList banner,
                                           int imageViewType, BannerLoadOptions options, boolean asGif) {
        if (view == null || banner == null) {
            return;
        }
        BannerLoadOptions loadOptions = options != null ? options : new BannerLoadOptions();

        view.setClickable(loadOptions.clickEventEnabled);
        view.setContentDescription(banner.getBanrRplcTextNm());

        String src = banner.getImgFileNm();
        if (TextUtils.isEmpty(src)) {
            Logger.d(TAG, tag + " no banner image" + (reactingData != null ? " (" + reactingData.getReactingDepth1() + ")" : ""));
            if (loadOptions.noImage != 0) {
                view.setImageResource(loadOptions.noImage);
            }
            return;
        }

        int maxSize = view.getResources().getDisplayMetrics().widthPixels;
        if (asGif) {
            RequestBuilder<GifDrawable> request = ImageLoader.getGifRequestBuilder(tag, maxSize, imageViewType, view, src, null);
            (loadOptions.noImage != 0 ? request.error(loadOptions.noImage) : request).into(view);
        } else {
            RequestBuilder<Drawable> request = ImageLoader.getDrawableRequestBuilder(tag, maxSize, imageViewType, view, src, null);
            (loadOptions.noImage != 0 ? request.error(loadOptions.noImage) : request).into(view);
        }
    }
}
