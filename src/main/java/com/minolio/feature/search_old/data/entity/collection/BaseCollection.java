/*
 * Generic holder for one collection section of a search result: its type, query, item count, list
 * of C items, two title and two subtitle strings, and an image list. The getters marked @Override
 * fulfil CollectionSource. Most fields are public, so values may arrive through setters or by
 * direct assignment. Subclasses can replace getDataList to build the list from other fields.
 */
package com.minolio.feature.search_old.data.entity.collection;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionType;
import unnamed.CollectionSource;

public class BaseCollection<C> implements CollectionSource<C> {

    /**
     * 컬렉션 객체 구분
     */
    private CollectionType collectionType;

    private String query;

    /**
     * 컬렉션이 가진 데이터 수
     */
    public String dataCount;

    /**
     * 컬렉션이 가진 데이터 리스트
     */
    public ArrayList<C> dataList;

    /**
     * 상세 컬렉션 구분
     */
    public String dataType;

    /**
     * 컬렉션 이미지 UI 구분
     */
    public String collectionImgType;

    /**
     * 대타이틀
     */
    public String maiTitleNm1;

    /**
     * 대타이틀
     */
    public String maiTitleNm2;

    /**
     * 서브 타이틀
     */
    public String subtitlNm1;

    /**
     * 서브 타이틀
     */
    public String subtitlNm2;

    /**
     * 이미지 리스트
     */
    private List<String> imageList;

    public String getCollectionImgType() {
        return this.collectionImgType;
    }

    @Override
    public CollectionType getCollectionType() {
        return this.collectionType;
    }

    /**
     * The count is a separate String and is never checked against dataList here, so it can
     * disagree with the list's real size.
     */
    public String getDataCount() {
        return this.dataCount;
    }

    @Override
    public List<C> getDataList() {
        return this.dataList;
    }

    public String getDataType() {
        return this.dataType;
    }

    public List<String> getImageList() {
        return this.imageList;
    }

    @Override
    public String getMaiTitleNm1() {
        return this.maiTitleNm1;
    }

    @Override
    public String getMaiTitleNm2() {
        return this.maiTitleNm2;
    }

    public String getQuery() {
        return this.query;
    }

    @Override
    public String getSubtitlNm1() {
        return this.subtitlNm1;
    }

    @Override
    public String getSubtitlNm2() {
        return this.subtitlNm2;
    }

    public void setCollectionImgType(String collectionImgType) {
        this.collectionImgType = collectionImgType;
    }

    public void setCollectionType(CollectionType collectionType) {
        this.collectionType = collectionType;
    }

    public void setDataCount(String dataCount) {
        this.dataCount = dataCount;
    }

    /**
     * Takes an ArrayList because the field is declared that way, even though getDataList hands it
     * out as a List.
     */
    public void setDataList(ArrayList<C> dataList) {
        this.dataList = dataList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setMaiTitleNm1(String maiTitleNm1) {
        this.maiTitleNm1 = maiTitleNm1;
    }

    public void setMaiTitleNm2(String maiTitleNm2) {
        this.maiTitleNm2 = maiTitleNm2;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSubtitlNm1(String subtitlNm1) {
        this.subtitlNm1 = subtitlNm1;
    }

    public void setSubtitlNm2(String subtitlNm2) {
        this.subtitlNm2 = subtitlNm2;
    }

}
