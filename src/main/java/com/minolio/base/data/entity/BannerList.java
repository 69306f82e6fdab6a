/*
 * Carries one banner's server values as public string fields with plain getters and setters, plus
 * three client-side flags, and moves the whole object across a Parcel. writeToParcel and the
 * Parcel constructor walk the same sequence: the 33 string fields from title to imgHeight, then
 * the reacting depth and stored tail name kept by ReactingData, then cardBanrCnt and bCardLast.
 * isFirstItem is not part of that sequence, so it comes back false after unparcelling.
 * getPrimaryReactingTailName and isAdvertise derive their answers from the fields at call time
 * rather than storing them.
 */
package com.minolio.base.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDataHelper;

/**
 * Banner entry as the display APIs send it: titles, image, link, display period and the advert
 * ids of a paid banner. Every value is kept as the string the server sent. A banner carries no
 * attention (like) target of its own, so the attention getters give null until a subclass that
 * has one overrides them. Subclasses that parcel more fields write them after the ones written
 * here and read them after calling the Parcel constructor.
 */
public class BannerList extends ReactingData implements Parcelable {
    /**
     * Declaration order here mirrors the parcel sequence; a new field needs a matching write and
     * read at the same position in both writeToParcel and the Parcel constructor.
     */
    public String title;
    public String lnkdUrl;
    public String text;
    public String maiTitleNm1;
    public String maiTitleNm2;
    public String subtitlNm1;
    public String subtitlNm2;
    public String iconTgtLst;
    public String dispCtgNm;
    public String desc;
    public String bakgrndColrCdVal;
    public String strtDts;
    /**
     * The display period bounds stay unparsed strings; no comparison with the current time happens
     * in this class.
     */
    public String endDts;
    public String banrRplcTextNm;
    public String imgFileNm;
    public String banrDesc;
    public String dispCmptId;
    public String reactPrefix;
    public String dataFileNm;
    public String aplSiteNo;
    public String svcNm;
    public String advertAcctId;
    public String advertBidId;
    public String advertBilngTypeCd;
    public String advertKindCd;
    public String advertExtensTeryDivCd;
    public String advertAcctClsId;
    /**
     * advertYn is checked case-insensitively by isAdvertise; when it is not "Y", the account and
     * bid ids decide instead.
     */
    public String advertYn;
    public String id;
    public String brandId;
    public String brandNm;
    /**
     * Image size is kept as the server's string; nothing here parses it into a number.
     */
    public String imgWidth;
    public String imgHeight;
    /** Number of banners in the card list that this banner closes (set on the last card only). */
    public int cardBanrCnt;
    /** True for the closing card appended after a card banner list. */
    public boolean bCardLast;
    /** True for the first banner of a trip banner row. */
    public boolean isFirstItem;

    /**
     * Leaves every string null, cardBanrCnt at 0 and both flags false until a caller or setter
     * fills them.
     */
    public BannerList() {
    }

    /**
     * Each read consumes the next value in the stream, so this order must equal the write order
     * exactly; one mismatch hands every later field the wrong value.
     */
    protected BannerList(Parcel in) {
        title = in.readString();
        lnkdUrl = in.readString();
        text = in.readString();
        maiTitleNm1 = in.readString();
        maiTitleNm2 = in.readString();
        subtitlNm1 = in.readString();
        subtitlNm2 = in.readString();
        iconTgtLst = in.readString();
        dispCtgNm = in.readString();
        desc = in.readString();
        bakgrndColrCdVal = in.readString();
        strtDts = in.readString();
        endDts = in.readString();
        banrRplcTextNm = in.readString();
        imgFileNm = in.readString();
        banrDesc = in.readString();
        dispCmptId = in.readString();
        reactPrefix = in.readString();
        dataFileNm = in.readString();
        aplSiteNo = in.readString();
        svcNm = in.readString();
        advertAcctId = in.readString();
        advertBidId = in.readString();
        advertBilngTypeCd = in.readString();
        advertKindCd = in.readString();
        advertExtensTeryDivCd = in.readString();
        advertAcctClsId = in.readString();
        advertYn = in.readString();
        id = in.readString();
        brandId = in.readString();
        brandNm = in.readString();
        imgWidth = in.readString();
        imgHeight = in.readString();
        // These two values restore ReactingData state through its setters rather than fields; the
        // tail name read here is the explicitly stored one, not the fallback the getter derives.
        setReactingDepth1(in.readString());
        setPrimaryReactingTailName(in.readString());
        // bCardLast travels as a byte: any nonzero value reads as true, 0 as false.
        cardBanrCnt = in.readInt();
        bCardLast = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    /** The banner's link (lnkdUrl), as the plan shop rows read it. */
    public String getLinkUrl() {
        return lnkdUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMaiTitleNm1() {
        return maiTitleNm1;
    }

    public void setMaiTitleNm1(String maiTitleNm1) {
        this.maiTitleNm1 = maiTitleNm1;
    }

    public String getMaiTitleNm2() {
        return maiTitleNm2;
    }

    public void setMaiTitleNm2(String maiTitleNm2) {
        this.maiTitleNm2 = maiTitleNm2;
    }

    public String getSubtitlNm1() {
        return subtitlNm1;
    }

    public void setSubtitlNm1(String subtitlNm1) {
        this.subtitlNm1 = subtitlNm1;
    }

    public String getSubtitlNm2() {
        return subtitlNm2;
    }

    public void setSubtitlNm2(String subtitlNm2) {
        this.subtitlNm2 = subtitlNm2;
    }

    public String getIconTgtLst() {
        return iconTgtLst;
    }

    public void setIconTgtLst(String iconTgtLst) {
        this.iconTgtLst = iconTgtLst;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBakgrndColrCdVal() {
        return bakgrndColrCdVal;
    }

    public void setBakgrndColrCdVal(String bakgrndColrCdVal) {
        this.bakgrndColrCdVal = bakgrndColrCdVal;
    }

    public String getStrtDts() {
        return strtDts;
    }

    public void setStrtDts(String strtDts) {
        this.strtDts = strtDts;
    }

    public String getEndDts() {
        return endDts;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public String getBanrRplcTextNm() {
        return banrRplcTextNm;
    }

    public void setBanrRplcTextNm(String banrRplcTextNm) {
        this.banrRplcTextNm = banrRplcTextNm;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public String getBanrDesc() {
        return banrDesc;
    }

    public void setBanrDesc(String banrDesc) {
        this.banrDesc = banrDesc;
    }

    public String getDispCmptId() {
        return dispCmptId;
    }

    public void setDispCmptId(String dispCmptId) {
        this.dispCmptId = dispCmptId;
    }

    public String getReactPrefix() {
        return reactPrefix;
    }

    public void setReactPrefix(String reactPrefix) {
        this.reactPrefix = reactPrefix;
    }

    public String getDataFileNm() {
        return dataFileNm;
    }

    public void setDataFileNm(String dataFileNm) {
        this.dataFileNm = dataFileNm;
    }

    public String getAplSiteNo() {
        return aplSiteNo;
    }

    public void setAplSiteNo(String aplSiteNo) {
        this.aplSiteNo = aplSiteNo;
    }

    public String getSvcNm() {
        return svcNm;
    }

    public void setSvcNm(String svcNm) {
        this.svcNm = svcNm;
    }

    public String getAdvertAcctId() {
        return advertAcctId;
    }

    public void setAdvertAcctId(String advertAcctId) {
        this.advertAcctId = advertAcctId;
    }

    public String getAdvertBidId() {
        return advertBidId;
    }

    public void setAdvertBidId(String advertBidId) {
        this.advertBidId = advertBidId;
    }

    public String getAdvertBilngTypeCd() {
        return advertBilngTypeCd;
    }

    public void setAdvertBilngTypeCd(String advertBilngTypeCd) {
        this.advertBilngTypeCd = advertBilngTypeCd;
    }

    public String getAdvertKindCd() {
        return advertKindCd;
    }

    public void setAdvertKindCd(String advertKindCd) {
        this.advertKindCd = advertKindCd;
    }

    public String getAdvertExtensTeryDivCd() {
        return advertExtensTeryDivCd;
    }

    public void setAdvertExtensTeryDivCd(String advertExtensTeryDivCd) {
        this.advertExtensTeryDivCd = advertExtensTeryDivCd;
    }

    public String getAdvertAcctClsId() {
        return advertAcctClsId;
    }

    public void setAdvertAcctClsId(String advertAcctClsId) {
        this.advertAcctClsId = advertAcctClsId;
    }

    public String getAdvertYn() {
        return advertYn;
    }

    public void setAdvertYn(String advertYn) {
        this.advertYn = advertYn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandNm() {
        return brandNm;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public String getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    /**
     * No getters exist for these two flags; they are read through the public fields.
     */
    public void setbCardLast(boolean bCardLast) {
        this.bCardLast = bCardLast;
    }

    public void setFirstItem(boolean firstItem) {
        this.isFirstItem = firstItem;
    }

    /**
     * True for a paid banner: advertYn is "Y", or both the advert account id and the bid id are
     * set.
     */
    public boolean isAdvertise() {
        // equalsIgnoreCase accepts "y" as well as "Y" and returns false, without throwing, when
        // advertYn is null.
        if ("Y".equalsIgnoreCase(advertYn)) {
            return true;
        }
        // Both ids must be non-empty: advertYn "N" with advertAcctId "A1" and an empty advertBidId
        // gives false, while "A1" and "B7" give true.
        return !TextUtils.isEmpty(advertAcctId) && !TextUtils.isEmpty(advertBidId);
    }

    /**
     * A tail name set by the screen wins. Otherwise the title, then the two main titles joined by
     * a space, then the replacement text.
     */
    @Override
    public String getPrimaryReactingTailName() {
        // Example: no stored tail, title empty, maiTitleNm1 "Summer" and maiTitleNm2 "Sale" give
        // "Summer Sale"; with only maiTitleNm2 set the result is "Sale".
        String tail = super.getPrimaryReactingTailName();
        if (!TextUtils.isEmpty(tail)) {
            return tail;
        }
        // A non-empty title beats the main titles even when both of those are set.
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing main title and an empty one
        // take the same branch.
        boolean hasMain1 = !TextUtils.isEmpty(maiTitleNm1);
        boolean hasMain2 = !TextUtils.isEmpty(maiTitleNm2);
        if (hasMain1 && hasMain2) {
            return maiTitleNm1 + " " + maiTitleNm2;
        }
        if (hasMain1) {
            return maiTitleNm1;
        }
        if (hasMain2) {
            return maiTitleNm2;
        }
        // Each earlier branch returns only a non-empty string and this one maps null to "", so the
        // method never returns null.
        return banrRplcTextNm == null ? "" : banrRplcTextNm;
    }

    @Override
    public String getReacting(String key) {
        // The lookup for the key is handed to ReactingDataHelper together with this banner.
        return ReactingDataHelper.getReacting(this, key);
    }

    public String getAttnDivCd() {
        return null;
    }

    public String getAttnDivDtlCd() {
        return null;
    }

    public String getAttnTgtIdnfNo1() {
        return null;
    }

    public String getAttnTgtIdnfNo2() {
        return null;
    }

    /**
     * Like the attention getters, these two answer null in this class, so callers reading a plain
     * BannerList must handle null.
     */
    public String getInfloSiteNo() {
        return null;
    }

    public String getUItemIdAndSaleStrNo() {
        return null;
    }

    /**
     * "" means the banner does not ask for adult certification.
     */
    public String getNeedAdultCertification() {
        return "";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not consulted; every value is written unconditionally, null strings included,
        // in the sequence the Parcel constructor reads back.
        dest.writeString(title);
        dest.writeString(lnkdUrl);
        dest.writeString(text);
        dest.writeString(maiTitleNm1);
        dest.writeString(maiTitleNm2);
        dest.writeString(subtitlNm1);
        dest.writeString(subtitlNm2);
        dest.writeString(iconTgtLst);
        dest.writeString(dispCtgNm);
        dest.writeString(desc);
        dest.writeString(bakgrndColrCdVal);
        dest.writeString(strtDts);
        dest.writeString(endDts);
        dest.writeString(banrRplcTextNm);
        dest.writeString(imgFileNm);
        dest.writeString(banrDesc);
        dest.writeString(dispCmptId);
        dest.writeString(reactPrefix);
        dest.writeString(dataFileNm);
        dest.writeString(aplSiteNo);
        dest.writeString(svcNm);
        dest.writeString(advertAcctId);
        dest.writeString(advertBidId);
        dest.writeString(advertBilngTypeCd);
        dest.writeString(advertKindCd);
        dest.writeString(advertExtensTeryDivCd);
        dest.writeString(advertAcctClsId);
        dest.writeString(advertYn);
        dest.writeString(id);
        dest.writeString(brandId);
        dest.writeString(brandNm);
        dest.writeString(imgWidth);
        dest.writeString(imgHeight);
        // The two ReactingData values follow the last string field, before the int and the byte.
        dest.writeString(getReactingDepth1());
        // Calling super bypasses this class's override, so only a tail set explicitly is
        // parcelled; the title-based fallback is derived again from the restored fields after
        // reading.
        dest.writeString(super.getPrimaryReactingTailName());
        // cardBanrCnt is written as a full int, 0 unless a count was set.
        dest.writeInt(cardBanrCnt);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (bCardLast ? 1 : 0));
    }

    /**
     * createFromParcel always builds a BannerList through the Parcel constructor, never a subclass
     * instance.
     */
    public static final Creator<BannerList> CREATOR = new Creator<BannerList>() {
        @Override
        public BannerList createFromParcel(Parcel in) {
            return new BannerList(in);
        }

        @Override
        public BannerList[] newArray(int size) {
            // newArray gives an array of size null slots for the Parcel framework to fill.
            return new BannerList[size];
        }
    };
}
