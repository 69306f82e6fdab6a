package com.minolio.feature.search_old.data.entity.collection;

/**
 * One string per collection, named after the matching SearchCollection field such as adItemList1,
 * pnshopList or storeList. There are no setters, so values arrive only by writing the public
 * fields.
 */
public class CollectionOrder {

    //광고 아이템 컬렉션 1
    public String adItemList1;

    //광고 아이템 컬렉션 2
    public String adItemList2;

    //이벤트 컬렉션
    public String eventList;

    //사은품 상품 컬렉션
    public String giftItemList;

    //사은품 태그 컬렉션
    public String giftTagList;

    //유관상품 컬렉션
    public String itemCrossRecomList;

    //내 취향 컬렉션
    public String myTasteList;

    //기획전 컬렉션
    public String pnshopList;

    //포스트 컬렉션
    public String postUnitList;

    //점포 컬렉션
    public String storeList;

    // 광고 아이템 컬렉션
    public String adHorizontalList;

    //취향 컬렉션
    public String tasteList;

    /**
     * Every field stays null until it is assigned.
     */
    public CollectionOrder() {
    }

    public String getAdHorizontalList() {
        return adHorizontalList;
    }

    public String getAdItemList1() {
        return adItemList1;
    }

    public String getAdItemList2() {
        return adItemList2;
    }

    public String getEventList() {
        return eventList;
    }

    public String getGiftItemList() {
        return giftItemList;
    }

    public String getGiftTagList() {
        return giftTagList;
    }

    public String getItemCrossRecomList() {
        return itemCrossRecomList;
    }

    public String getMyTasteList() {
        return myTasteList;
    }

    public String getPnshopList() {
        return pnshopList;
    }

    public String getPostUnitList() {
        return postUnitList;
    }

    public String getStoreList() {
        return storeList;
    }

    public String getTasteList() {
        return tasteList;
    }
}
