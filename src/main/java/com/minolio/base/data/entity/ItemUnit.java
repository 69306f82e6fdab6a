/*
 * Models one product entry as a bag of string fields, most defaulting to "" and a few left null,
 * read through plain getters and a handful of derived accessors. Some getters reshape their field
 * on the way out: the names decode "&amp;", two turn null into "", and one strips newlines. The
 * same object answers for sharing, for the ad log through isAdvertise and getAdUnitType, and for
 * reacting lookups through getReacting. It can also be written to and rebuilt from an Android
 * Parcel, where writeToParcel and the Parcel constructor must list the same 45 fields in the same
 * order.
 */
package com.minolio.base.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.data.entity.common.urr.FundingUnit;
import com.minolio.feature.product.abcmm.data.entity.AttributeUnit;
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit;
import com.minolio.feature.product.abcmm.data.entity.DiAdvertType;
import com.minolio.feature.product.abcmm.data.entity.FestaInfo;
import com.minolio.feature.product.abcmm.data.entity.ItemAddInfo;
import com.minolio.feature.product.abcmm.data.entity.ReviewInfo;
import com.minolio.feature.product.abcmm.data.entity.TagNmAndItemCnt;

import java.util.ArrayList;

import com.melvetix.data.DisplayMall;
import unnamed.ReactingUtils;
import unnamed.AdvertiseTarget;
import unnamed.Shareable;
import unnamed.StringUtils;

/**
 * One object fills three roles: Parcelable, Shareable, whose getters map onto item fields, and
 * AdvertiseTarget for the ad check. Fields are public and can be assigned directly as well as
 * through setters, so any cleanup a getter does runs only when the value is read, never when it is
 * stored.
 */
public class ItemUnit extends ReactingData implements Parcelable, Shareable, AdvertiseTarget {

    /**
     * String fields initialized to "" start non-null, so a getter that returns one raw gives ""
     * rather than null on a fresh unit; fields with no initializer, such as advertMarkYn or
     * lowItemPrc, start as null.
     */
    public String itemId = "";
    public String itemNm = "";
    public String displayPrc = "";
    public String strikeOutPrc = "";
    public String minOnetOrdPsblQty = "";
    public String maxOnetOrdPsblQty = "";
    public String soldOutYn = "";
    public String stoppedSellingYn = "";
    public String itemImgType = "";
    public String itemImgUrl = "";
    public String itemLnkd = "";
    public String siteNo = "";
    public String siteNm = "";
    public String salestrNo = "";
    public String uitemId = "";
    private String advertMarkYn;
    public String brandNm = "";
    public String attnDivCd = "";
    public String attnTgtIdnfNo1 = "";
    public String attnTgtIdnfNo2 = "";
    public String abstExpsrTypeNm;
    public String dataFileNm = "";
    public String advertAcctId = "";
    public String advertBidId = "";
    public String advertBilngTypeCd = "";
    public String advertKindCd = "";
    public String advertExtensTeryDivCd = "";
    public String advertAcctClsId = "";
    public String goItemDetailYnNew = "";
    public String msgWhenGoToItemDetailNew = "";
    public String needAdultCertification = "";
    public String adultItemAddImgYn = "";
    public  String itemSellPrc = "";
    public String ordCnt = "";
    /**
     * Field initializers run before the body of either constructor, so every unit, including one
     * rebuilt from a Parcel, starts with its own new FundingUnit. The field is not written to the
     * Parcel, so a rebuilt copy gets a fresh instance rather than the source's.
     */
    public FundingUnit fundingInfo = new FundingUnit();
    public String itemOrdQtyType = "";
    public String cartPsblType = "";
    public String likeTitleDesc = "";
    public String recipeItemCtg;
    private ArrayList<ItemAddInfo> itemAddInfo;
    public String itemcTitle;
    public String itemcText;
    public String giftBtnShowType;
    public String giftBtnActType;
    public String giftBtnMsg;
    public String giftWislItemSeq = "";
    public String giftWislId = "";
    private String lowItemPrc;
    public String itemOrdQty;
    public String tildeDispYn;
    public String replaceBtnDispYn;
    public String arrivalNotiBtnDispYn;
    public String sellUnitPrc;
    public String sellCapaUnitNmWithUnitCapa;
    private String shppInfoLnkd;
    public String imgSrchPsblYn;
    public String replaceSellPrc;
    public String flucType;
    public String flucOrdr;
    public String dispRankOrdr;
    public String recomRegCnt;
    public String recompPoint;
    private CertifyStatus certifyStatus;
    public ArrayList<BenefitUnit> benefitGrp0;
    public ArrayList<BenefitUnit> benefitGrp1;
    public ArrayList<BenefitUnit> benefitGrp2;
    public ArrayList<BenefitUnit> benefitGrp3;
    public ArrayList<BenefitUnit> benefitGrp4;
    public ArrayList<BenefitUnit> benefitGrp5;
    /**
     * Selection is kept only in memory. writeToParcel leaves it out, so a unit rebuilt from a
     * Parcel is always unselected.
     */
    public boolean isSelected;
    private String selverelYn;
    private ArrayList<ReviewAttrInfo> repRecomAttrList;
    public BothShppData bothSsgMorningShppData;
    private DiAdvertType diAdvertType;
    private SsgInstallStatus ssgInstallStatus;
    private FestaInfo festaInfo;
    public String modelInfo;
    private String deliTypeNm;
    private ArrayList<OriginItemInfoList> originItemInfoList;
    public ArrayList<AttributeUnit> itemBadgList;
    private String monthUsgFeeTxt;
    public String itemKindTypeNm;
    public String myLikeTitleDesc;
    public ArrayList<TagNmAndItemCnt> itemTagNmAndItemCnt;
    public String firstPrc;
    private String rentalItemYn;
    private OmItemStatus omItemStatus;
    public String itemVodDispYn;
    private String oreItemMallNm;
    public String uitemOptnNm;
    public String prordPsblYn;
    private SpclMallItemStatus spclMallItemStatus;
    private String priorAdvertAcctGrpId;
    private ReviewInfo reviewAddtInfoData;
    private String rstctInvQty;

    /**
     * Leaves every field at its declared initializer.
     */
    public ItemUnit() {
    }

    public String getAbstExpsrTypeNm() {
        return abstExpsrTypeNm;
    }

    public String getAdultItemAddImgYn() {
        return adultItemAddImgYn;
    }

    public String getAdvertAcctClsId() {
        return advertAcctClsId;
    }

    public String getAdvertAcctId() {
        return advertAcctId;
    }

    public String getAdvertBidId() {
        return advertBidId;
    }

    /** An ad item carries both an advert bid id and an advert account id. */
    @Override
    public boolean isAdvertise() {
        // TextUtils.isEmpty treats null and "" alike, so a fresh unit, with both ids at "", is not
        // an ad. Both ids are parceled, so the result survives a Parcel round trip.
        return !TextUtils.isEmpty(advertBidId) && !TextUtils.isEmpty(advertAcctId);
    }

    /** The ad log names a legacy list item an "item" unit. */
    @NonNull
    @Override
    public String getAdUnitType() {
        return "item";
    }

    public String getAdvertBilngTypeCd() {
        return advertBilngTypeCd;
    }

    public String getAdvertExtensTeryDivCd() {
        return advertExtensTeryDivCd;
    }

    public String getAdvertKindCd() {
        return advertKindCd;
    }

    public String getAdvertMarkYn() {
        return advertMarkYn;
    }

    public String getArrivalNotiBtnDispYn() {
        return arrivalNotiBtnDispYn;
    }

    public String getAttnDivCd() {
        return attnDivCd;
    }

    public String getAttnTgtIdnfNo1() {
        return attnTgtIdnfNo1;
    }

    public String getAttnTgtIdnfNo2() {
        return attnTgtIdnfNo2;
    }

    public ArrayList<BenefitUnit> getBenefitGrp0() {
        return benefitGrp0;
    }

    public ArrayList<BenefitUnit> getBenefitGrp1() {
        return benefitGrp1;
    }

    public ArrayList<BenefitUnit> getBenefitGrp2() {
        return benefitGrp2;
    }

    public ArrayList<BenefitUnit> getBenefitGrp3() {
        return benefitGrp3;
    }

    public ArrayList<BenefitUnit> getBenefitGrp4() {
        return benefitGrp4;
    }

    public ArrayList<BenefitUnit> getBenefitGrp5() {
        return benefitGrp5;
    }

    public BothShppData getBothSsgMorningShppData() {
        return bothSsgMorningShppData;
    }

    /**
     * Returns "" for null or empty input. Only the "&amp;" entity is decoded, so "A&amp;B" becomes
     * "A&B" while "&lt;" stays as written.
     */
    public String getBrandNm() {
        // replaceAll reads its first argument as a regular expression, but "&amp;" holds no
        // metacharacters, so it matches literally. Replacement is a single pass: "&amp;amp;"
        // becomes "&amp;", not "&".
        if (StringUtils.isEmpty(brandNm))
            return "";
        else
            return brandNm.replaceAll("&amp;", "&");
    }

    public String getCartPsblType() {
        // Turns null into "" so callers can compare without a null check; any non-empty value
        // passes through unchanged.
        return !TextUtils.isEmpty(cartPsblType) ? cartPsblType : "";
    }

    public CertifyStatus getCertifyStatus() {
        return certifyStatus;
    }

    public String getDataFileNm() {
        return dataFileNm;
    }

    public String getDeliTypeNm() {
        return deliTypeNm;
    }

    public DiAdvertType getDiAdvertType() {
        return diAdvertType;
    }

    public String getDispRankOrdr() {
        return dispRankOrdr;
    }

    public String getDisplayPrc() {
        return displayPrc;
    }

    public FestaInfo getFestaInfo() {
        return festaInfo;
    }

    public String getFirstPrc() {
        return firstPrc;
    }

    public String getFlucOrdr() {
        return flucOrdr;
    }

    public String getFlucType() {
        return flucType;
    }

    public FundingUnit getFundingInfo() {
        return fundingInfo;
    }

    public String getGiftBtnActType() {
        return giftBtnActType;
    }

    public String getGiftBtnMsg() {
        return giftBtnMsg;
    }

    public String getGiftBtnShowType() {
        return giftBtnShowType;
    }

    public String getGiftWislId() {
        return giftWislId;
    }

    public String getGiftWislItemSeq() {
        return giftWislItemSeq;
    }

    /**
     * Backed by goItemDetailYnNew, which setGoItemDetailYn also writes; getMsgWhenGoToItemDetail
     * and msgWhenGoToItemDetailNew pair up the same way.
     */
    public String getGoItemDetailYn() {
        return goItemDetailYnNew;
    }

    /**
     * getId, getItemId and getShareItemId all return the itemId field, so setItemId changes all
     * three at once.
     */
    @Override
    public String getId() {
        return itemId;
    }

    public String getImgSrchPsblYn() {
        return imgSrchPsblYn;
    }

    public ArrayList<ItemAddInfo> getItemAddInfo() {
        return itemAddInfo;
    }

    public ArrayList<AttributeUnit> getItemBadgList() {
        return itemBadgList;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemImgType() {
        return itemImgType;
    }

    public String getItemImgUrl() {
        return itemImgUrl;
    }

    public String getItemKindTypeNm() {
        // Removes every line feed, so "Set\nA" reads "SetA". Null and "" come back unchanged, so
        // unlike getItemNm this getter can still return null. Only "\n" is stripped; a carriage
        // return stays.
        if (!TextUtils.isEmpty(itemKindTypeNm)) {
            return itemKindTypeNm.replace("\n", "");
        } else {
            return itemKindTypeNm;
        }
    }

    public String getItemLnkd() {
        return itemLnkd;
    }

    /**
     * Decodes "&amp;" the same way getBrandNm does. getShareItemNm and getSummary both return this
     * decoded form.
     */
    public String getItemNm() {
        // The field itself stays encoded; only readers that go through this getter see "&".
        if (StringUtils.isEmpty(itemNm))
            return "";
        else
            return itemNm.replaceAll("&amp;", "&");
    }

    public String getItemOrdQty() {
        return itemOrdQty;
    }

    public String getItemOrdQtyType() {
        return itemOrdQtyType;
    }

    public String getItemSellPrc() {
        return itemSellPrc;
    }

    public ArrayList<TagNmAndItemCnt> getItemTagNmAndItemCnt() {
        return itemTagNmAndItemCnt;
    }

    public String getItemVodDispYn() {
        return itemVodDispYn;
    }

    public String getItemcText() {
        return itemcText;
    }

    public String getItemcTitle() {
        return itemcTitle;
    }

    public String getLikeTitleDesc() {
        return likeTitleDesc;
    }

    public String getLowItemPrc() {
        return lowItemPrc;
    }

    public String getMaxOnetOrdPsblQty() {
        return maxOnetOrdPsblQty;
    }

    public String getMinOnetOrdPsblQty() {
        return minOnetOrdPsblQty;
    }

    public String getModelInfo() {
        return modelInfo;
    }

    public String getSelverelYn() {
        return selverelYn;
    }

    public String getMonthUsgFeeTxt() {
        return monthUsgFeeTxt;
    }

    public String getMsgWhenGoToItemDetail() {
        return msgWhenGoToItemDetailNew;
    }

    public String getMyLikeTitleDesc() {
        return myLikeTitleDesc;
    }

    public String getNeedAdultCertification() {
        return needAdultCertification;
    }

    public OmItemStatus getOmItemStatus() {
        return omItemStatus;
    }

    public String getOrdCnt() {
        return ordCnt;
    }

    public String getOreItemMallNm() {
        return oreItemMallNm;
    }

    @Nullable
    public ArrayList<OriginItemInfoList> getOriginItemInfoList() {
        return originItemInfoList;
    }

    /**
     * A non-empty name from the superclass always wins. Otherwise, with itemNm "Shoe" and
     * modelInfo "X1" the result is "Shoe_X1", and without modelInfo it is itemNm alone. The raw
     * itemNm field is used, so "&amp;" is not decoded here.
     */
    @Override
    public String getPrimaryReactingTailName() {
        if (!TextUtils.isEmpty(super.getPrimaryReactingTailName())) {
            return super.getPrimaryReactingTailName();
        }
        // A null or empty modelInfo falls through to the bare name. itemNm itself is not checked,
        // so a null itemNm gives "null_X1" when modelInfo is "X1", and null without it.
        if (!TextUtils.isEmpty(modelInfo)) {
            return itemNm + "_" + modelInfo;
        }
        return itemNm;
    }

    public String getPriorAdvertAcctGrpId() {
        return priorAdvertAcctGrpId;
    }

    public String getRecipeItemCtg() {
        return recipeItemCtg;
    }

    public String getRecomRegCnt() {
        return recomRegCnt;
    }

    public String getRecompPoint() {
        return recompPoint;
    }

    /**
     * Same as getOriginItemInfoList: no initializer and not parceled, so null is expected.
     */
    @Nullable
    public ArrayList<ReviewAttrInfo> getRepRecomAttrList() {
        return repRecomAttrList;
    }

    public String getReplaceBtnDispYn() {
        return replaceBtnDispYn;
    }

    public String getReplaceSellPrc() {
        return replaceSellPrc;
    }

    public ReviewInfo getReviewAddtInfoData() {
        return reviewAddtInfoData;
    }

    public String getRstctInvQty() {
        return rstctInvQty;
    }

    public String getSalestrNo() {
        return salestrNo;
    }

    public String getSellCapaUnitNmWithUnitCapa() {
        return sellCapaUnitNmWithUnitCapa;
    }

    public String getSellUnitPrc() {
        return sellUnitPrc;
    }

    /**
     * Sharing reads the raw fields: the image from itemImgUrl, the link from itemLnkd, and the
     * site from siteNo without the null guard that getSiteNo applies. Only the name goes through
     * getItemNm's decoding.
     */
    @Override
    public String getShareImageUrl() {
        return itemImgUrl;
    }

    @Override
    public String getShareItemId() {
        return itemId;
    }

    @Override
    public String getShareItemNm() {
        return getItemNm();
    }

    @Override
    public String getShareItemUrl() {
        return itemLnkd;
    }

    @Override
    public String getShareLinkType() {
        // Every item unit reports this same fixed link type.
        return "NONE";
    }

    @Override
    public String getShareSiteNo() {
        return siteNo;
    }

    @Override
    public int getShareType() {
        // Every item unit reports share type 0.
        return 0;
    }

    @Override
    public ItemUnit getShareUnit(DisplayMall displayMall) {
        // Ignores displayMall and returns this same instance, not a copy, so the caller holds the
        // live unit.
        return this;
    }

    public String getShppInfoLnkd() {
        return shppInfoLnkd;
    }

    public String getSiteNm() {
        return siteNm;
    }

    public String getSiteNo() {
        // Null becomes "" only here; setSiteNo(null) or a Parcel carrying null still leaves null
        // in the field itself.
        return siteNo == null ? "" : siteNo;
    }

    public String getSoldOutYn() {
        return soldOutYn;
    }

    public SpclMallItemStatus getSpclMallItemStatus() {
        return spclMallItemStatus;
    }

    public SsgInstallStatus getSsgInstallStatus() {
        return ssgInstallStatus;
    }

    public String getStoppedSellingYn() {
        return stoppedSellingYn;
    }

    public String getStrikeOutPrc() {
        return strikeOutPrc;
    }

    @Override
    public String getSummary() {
        // Returns the same decoded name as getItemNm and getShareItemNm.
        return getItemNm();
    }

    public String getTildeDispYn() {
        return tildeDispYn;
    }

    public String getTrackingIndex() {
        // Always "" for this type, whatever the fields hold.
        return "";
    }

    public String getUitemId() {
        return uitemId;
    }

    public String getUitemOptnNm() {
        return uitemOptnNm;
    }

    public boolean isPreOrderPsblYn() {
        // Accepts "Y" in either case, so "y" also counts; null, "" and any other value give false.
        return !TextUtils.isEmpty(prordPsblYn) && prordPsblYn.equalsIgnoreCase("Y") ;
    }

    public boolean isRentalItem() {
        // Unlike isPreOrderPsblYn, the match is case-sensitive: "Y" gives true and "y" gives
        // false. rentalItemYn is not parceled, so a unit rebuilt from a Parcel always reports
        // false.
        return !TextUtils.isEmpty(rentalItemYn) && rentalItemYn.equals("Y");
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAttnDivCd(String attnDivCd) {
        this.attnDivCd = attnDivCd;
    }

    public void setAttnTgtIdnfNo1(String attnTgtIdnfNo1) {
        this.attnTgtIdnfNo1 = attnTgtIdnfNo1;
    }

    public void setAttnTgtIdnfNo2(String attnTgtIdnfNo2) {
        this.attnTgtIdnfNo2 = attnTgtIdnfNo2;
    }

    /**
     * benefitGrp0 has no matching setter, unlike groups 1 to 5; it is set through its public
     * field.
     */
    public void setBenefitGrp1(ArrayList<BenefitUnit> benefitGrp1) {
        this.benefitGrp1 = benefitGrp1;
    }

    public void setBenefitGrp2(ArrayList<BenefitUnit> benefitGrp2) {
        this.benefitGrp2 = benefitGrp2;
    }

    public void setBenefitGrp3(ArrayList<BenefitUnit> benefitGrp3) {
        this.benefitGrp3 = benefitGrp3;
    }

    public void setBenefitGrp4(ArrayList<BenefitUnit> benefitGrp4) {
        this.benefitGrp4 = benefitGrp4;
    }

    public void setBenefitGrp5(ArrayList<BenefitUnit> benefitGrp5) {
        this.benefitGrp5 = benefitGrp5;
    }

    /**
     * Stores the value as given; any "&amp;" is decoded later, on each getBrandNm call.
     */
    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setCartPsblType(String cartPsblType) {
        this.cartPsblType = cartPsblType;
    }

    public void setDataFileNm(String dataFileNm) {
        this.dataFileNm = dataFileNm;
    }

    public void setDisplayPrc(String displayPrc) {
        this.displayPrc = displayPrc;
    }

    public void setGiftBtnActType(String giftBtnActType) {
        this.giftBtnActType = giftBtnActType;
    }

    public void setGiftBtnShowType(String giftBtnShowType) {
        this.giftBtnShowType = giftBtnShowType;
    }

    public void setGiftWislId(String giftWislId) {
        this.giftWislId = giftWislId;
    }

    public void setGiftWislItemSeq(String giftWislItemSeq) {
        this.giftWislItemSeq = giftWislItemSeq;
    }

    public void setGoItemDetailYn(String goItemDetailYnNew) {
        this.goItemDetailYnNew = goItemDetailYnNew;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemImgUrl(String itemImgUrl) {
        this.itemImgUrl = itemImgUrl;
    }

    public void setItemLnkd(String itemLnkd) {
        this.itemLnkd = itemLnkd;
    }

    public void setItemNm(String itemNm) {
        this.itemNm = itemNm;
    }

    public void setItemOrdQty(String itemOrdQty) {
        this.itemOrdQty = itemOrdQty;
    }

    public void setItemcText(String itemcText) {
        this.itemcText = itemcText;
    }

    public void setItemcTitle(String itemcTitle) {
        this.itemcTitle = itemcTitle;
    }

    public void setMaxOnetOrdPsblQty(String maxOnetOrdPsblQty) {
        this.maxOnetOrdPsblQty = maxOnetOrdPsblQty;
    }

    public void setMinOnetOrdPsblQty(String minOnetOrdPsblQty) {
        this.minOnetOrdPsblQty = minOnetOrdPsblQty;
    }

    public void setMsgWhenGoToItemDetail(String msgWhenGoToItemDetailNew) {
        this.msgWhenGoToItemDetailNew = msgWhenGoToItemDetailNew;
    }

    public void setNeedAdultCertification(String needAdultCertification) {
        this.needAdultCertification = needAdultCertification;
    }

    public void setRecipeItemCtg(String recipeItemCtg) {
        this.recipeItemCtg = recipeItemCtg;
    }

    public void setRecomRegCnt(String recomRegCnt) {
        this.recomRegCnt = recomRegCnt;
    }

    public void setRecompPoint(String recompPoint) {
        this.recompPoint = recompPoint;
    }

    public void setSalestrNo(String salestrNo) {
        this.salestrNo = salestrNo;
    }

    /**
     * Changes only in-memory state; the Parcel form does not keep it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSellCapaUnitNmWithUnitCapa(String sellCapaUnitNmWithUnitCapa) {
        this.sellCapaUnitNmWithUnitCapa = sellCapaUnitNmWithUnitCapa;
    }

    public void setSellUnitPrc(String sellUnitPrc) {
        this.sellUnitPrc = sellUnitPrc;
    }

    /**
     * Accepts null; getSiteNo masks it as "", while getShareSiteNo returns it as is.
     */
    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setSoldOutYn(String soldOutYn) {
        this.soldOutYn = soldOutYn;
    }

    public void setStoppedSellingYn(String stoppedSellingYn) {
        this.stoppedSellingYn = stoppedSellingYn;
    }

    public void setStrikeOutPrc(String strikeOutPrc) {
        this.strikeOutPrc = strikeOutPrc;
    }

    public void setTildeDispYn(String tildeDispYn) {
        this.tildeDispYn = tildeDispYn;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor; only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 45 strings in a fixed order, which the Parcel constructor reads back one by one.
        // Adding, removing or reordering a line here without the same change there shifts every
        // later value into the wrong field. Fields not listed, such as itemImgType, siteNm,
        // advertMarkYn, advertAcctClsId, the benefit groups, isSelected and all nested objects,
        // are not carried.
        dest.writeString(itemId);
        dest.writeString(itemNm);
        dest.writeString(displayPrc);
        dest.writeString(strikeOutPrc);
        dest.writeString(minOnetOrdPsblQty);
        dest.writeString(maxOnetOrdPsblQty);
        dest.writeString(soldOutYn);
        dest.writeString(stoppedSellingYn);
        dest.writeString(itemImgUrl);
        dest.writeString(itemLnkd);
        dest.writeString(siteNo);
        dest.writeString(salestrNo);
        dest.writeString(uitemId);
        dest.writeString(brandNm);
        dest.writeString(attnDivCd);
        dest.writeString(attnTgtIdnfNo1);
        dest.writeString(attnTgtIdnfNo2);
        dest.writeString(dataFileNm);
        dest.writeString(advertAcctId);
        dest.writeString(advertBidId);
        dest.writeString(goItemDetailYnNew);
        dest.writeString(msgWhenGoToItemDetailNew);
        dest.writeString(needAdultCertification);
        dest.writeString(itemOrdQty);
        dest.writeString(itemOrdQtyType);
        dest.writeString(tildeDispYn);
        dest.writeString(replaceBtnDispYn);
        dest.writeString(arrivalNotiBtnDispYn);
        dest.writeString(sellUnitPrc);
        dest.writeString(sellCapaUnitNmWithUnitCapa);
        dest.writeString(itemSellPrc);
        dest.writeString(cartPsblType);
        dest.writeString(advertBilngTypeCd);
        dest.writeString(advertKindCd);
        dest.writeString(advertExtensTeryDivCd);
        dest.writeString(imgSrchPsblYn);
        dest.writeString(replaceSellPrc);
        dest.writeString(flucType);
        dest.writeString(flucOrdr);
        dest.writeString(dispRankOrdr);
        dest.writeString(modelInfo);
        dest.writeString(itemKindTypeNm);
        dest.writeString(firstPrc);
        dest.writeString(uitemOptnNm);
        dest.writeString(priorAdvertAcctGrpId);
    }

    /**
     * Rebuilds units through the Parcel constructor; newArray only allocates an array of the
     * requested size with every slot null.
     */
    public static final Creator<ItemUnit> CREATOR = new Creator<ItemUnit>() {
        @Override
        public ItemUnit createFromParcel(Parcel in) {
            return new ItemUnit(in);
        }

        @Override
        public ItemUnit[] newArray(int size) {
            return new ItemUnit[size];
        }
    };

    /**
     * Reads the 45 strings in exactly writeToParcel's order. readString can return null, so a
     * field declared as "" ends up null if the source held null. Fields not read keep their
     * declared initializer: itemImgType reads back "", lowItemPrc null, and fundingInfo a fresh
     * FundingUnit. brandNm and itemNm arrive still encoded and are decoded only by their getters.
     */
    public ItemUnit(Parcel in) {
        itemId = in.readString();
        itemNm = in.readString();
        displayPrc = in.readString();
        strikeOutPrc = in.readString();
        minOnetOrdPsblQty = in.readString();
        maxOnetOrdPsblQty = in.readString();
        soldOutYn = in.readString();
        stoppedSellingYn = in.readString();
        itemImgUrl = in.readString();
        itemLnkd = in.readString();
        siteNo = in.readString();
        salestrNo = in.readString();
        uitemId = in.readString();
        brandNm = in.readString();
        attnDivCd = in.readString();
        attnTgtIdnfNo1 = in.readString();
        attnTgtIdnfNo2 = in.readString();
        dataFileNm = in.readString();
        advertAcctId = in.readString();
        advertBidId = in.readString();
        goItemDetailYnNew = in.readString();
        msgWhenGoToItemDetailNew = in.readString();
        needAdultCertification = in.readString();

        itemOrdQty = in.readString();
        itemOrdQtyType = in.readString();
        tildeDispYn = in.readString();
        replaceBtnDispYn = in.readString();
        arrivalNotiBtnDispYn = in.readString();
        sellUnitPrc = in.readString();
        sellCapaUnitNmWithUnitCapa = in.readString();
        itemSellPrc = in.readString();
        cartPsblType = in.readString();
        advertBilngTypeCd = in.readString();
        advertKindCd = in.readString();
        advertExtensTeryDivCd = in.readString();
        imgSrchPsblYn = in.readString();
        replaceSellPrc = in.readString();
        flucType = in.readString();
        flucOrdr = in.readString();
        dispRankOrdr = in.readString();
        modelInfo = in.readString();
        itemKindTypeNm = in.readString();
        firstPrc = in.readString();
        uitemOptnNm = in.readString();
        priorAdvertAcctGrpId = in.readString();

    }

    @Override
    public String getReacting(String key) {
        // Passes this unit and the key to ReactingUtils.resolve and returns its result unchanged;
        // how a key maps to a value is decided there.
        return ReactingUtils.resolve(this, key);
    }

}
