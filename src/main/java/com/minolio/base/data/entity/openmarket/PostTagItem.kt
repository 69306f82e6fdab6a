package com.minolio.base.data.entity.openmarket

/**
 * 상품태그 아이템
 *
 * @param tagNm 태그명
 * @param dispOrdr 표시순서
 * */
data class PostTagItem(val tagNm: String?, val dispOrdr: String?)
