/*
 * Answers each LikeStatus query from clipInfo and falls back when clipInfo is null: the target id
 * becomes the post id, the adult-certification flag an empty string and every other value null,
 * while getLikeId falls back to the post id as well.
 */
package com.minolio.base.data.entity.ssgtalk;

import com.minolio.base.data.entity.like.LikeInfo;

import unnamed.LikeStatus;

/**
 * A post of a recommended seller's home, liked (clipped) through its clipInfo. The like count
 * cache is keyed by the post id, which is also the like id when clipInfo carries none.
 */
public class RecSellerPostData implements LikeStatus {

    public String sellerHomePostId;
    public LikeInfo clipInfo;

    public String getSellerHomePostId() {
        return sellerHomePostId;
    }

    @Override
    public String getLikeId() {
        String likeId = clipInfo == null ? null : clipInfo.getLikeId();
        // A like id that clipInfo gives as null or empty also falls back to the post id, so a post
        // with clipInfo still gets a like id.
        return likeId == null || likeId.isEmpty() ? sellerHomePostId : likeId;
    }

    @Override
    public LikeInfo getLikeInfo() {
        return clipInfo;
    }

    @Override
    public String getLikeSiteNo() {
        return clipInfo == null ? null : clipInfo.getLikeSiteNo();
    }

    @Override
    public String getAttnDivCd() {
        return clipInfo == null ? null : clipInfo.getAttnDivCd();
    }

    @Override
    public String getAttnDivDtlCd() {
        return clipInfo == null ? null : clipInfo.getAttnDivDtlCd();
    }

    @Override
    public String getAttnTgtIdnfNo1() {
        // Only a missing clipInfo falls back to the post id here; a clipInfo whose own target id
        // is null passes that null on.
        return clipInfo == null ? sellerHomePostId : clipInfo.getAttnTgtIdnfNo1();
    }

    @Override
    public String getAttnTgtIdnfNo2() {
        return clipInfo == null ? null : clipInfo.getAttnTgtIdnfNo2();
    }

    @Override
    public String getInfloSiteNo() {
        return clipInfo == null ? null : clipInfo.getInfloSiteNo();
    }

    @Override
    public String getNeedAdultCertification() {
        return clipInfo == null ? "" : clipInfo.getNeedAdultCertification();
    }

    @Override
    public String getUItemIdAndSaleStrNo() {
        return clipInfo == null ? null : clipInfo.getUItemIdAndSaleStrNo();
    }
}
