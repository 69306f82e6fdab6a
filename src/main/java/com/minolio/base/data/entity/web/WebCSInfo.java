/*
 * Holds the cart, clip, module search and share data for a web screen and exposes the share data
 * through the Shareable and ShareSource interfaces. Image, id, title, URL, link type and summary
 * are read straight from the share info given to setShare_info, so that setter has to run before
 * any of those share getters. The site number prefers the clip info and falls back to the top
 * display mall.
 */
package com.minolio.base.data.entity.web;

import android.text.TextUtils;

import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.ShareInfo;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.feature.search_old.data.entity.module.CartWebInfo;
import com.minolio.feature.search_old.data.entity.module.ModuleWebData;

import com.melvetix.data.DisplayMall;
import unnamed.MallManager;
import unnamed.ShareSource;
import unnamed.Shareable;

public class WebCSInfo implements Shareable, ShareSource {
    private CartWebInfo cart_info;
    private LikeInfo clip_info;
    private ModuleWebData module_search_info;
    private ShareInfo share_info;

    public CartWebInfo getCart_info() {
        return cart_info;
    }

    public LikeInfo getClip_info() {
        return clip_info;
    }

    public ModuleWebData getModule_search_info() {
        return module_search_info;
    }

    @Override
    public String getShareImageUrl() {
        return share_info.getSnsImg();
    }

    @Override
    public String getShareItemId() {
        return share_info.getSnsTgtId();
    }

    @Override
    public String getShareItemNm() {
        return share_info.getSnsTitle();
    }

    @Override
    public String getShareItemUrl() {
        return share_info.getSnsUrl();
    }

    @Override
    public String getShareLinkType() {
        return share_info.getSnsShareType();
    }

    /**
     * The top display mall's site number is used when there is no clip info or when its site
     * number is null or empty.
     */
    @Override
    public String getShareSiteNo() {
        if (clip_info == null || TextUtils.isEmpty(clip_info.getSiteNo())) {
            return MallManager.getTopDisplayMall().getSiteNo();
        } else {
            return clip_info.getSiteNo();
        }
    }

    /**
     * Every instance reports the same fixed share type of 1.
     */
    @Override
    public int getShareType() {
        return 1;
    }

    /**
     * No item unit is supplied, whatever display mall is passed.
     */
    @Override
    public ItemUnit getShareUnit(DisplayMall pDisplayMall) {
        return null;
    }

    @Override
    public String getSummary() {
        return share_info.getSnsSummary();
    }

    public void setClip_info(LikeInfo clip_info) {
        this.clip_info = clip_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }
}
