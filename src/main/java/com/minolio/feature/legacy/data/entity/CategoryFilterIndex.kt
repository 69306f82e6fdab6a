package com.minolio.feature.legacy.data.entity

/**
 * 카테고리 필터목록과 인덱스 매핑하기 위한 클래스.
 */
class CategoryFilterIndex(var index: Int, var categoryFilter: CategoryFilter)
