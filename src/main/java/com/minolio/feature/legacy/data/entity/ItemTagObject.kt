/*
 * Holds one list item with its query type, view type and display flags, plus a string-keyed tag
 * map for extra values. Equality and hashing look only at queryType and item, so holders that
 * differ just in flags, viewType or tags count as equal. clone copies fields shallowly, so a clone
 * shares the same item and tags map with its source.
 */
package com.minolio.feature.legacy.data.entity

import androidx.collection.ArrayMap

class ItemTagObject : Cloneable {
    var queryType = 0
    var viewType = 0
    var spanCount = 2
    var onlyRefresh = false
    var selected = false
    var selectedClip = false
    var deletable = false
    var enabled = true
    var tabType = 0
    var isSendTracking = true
    var item: Any? = null

    constructor()

    constructor(viewType: Int, item: Any?) {
        this.viewType = viewType
        this.item = item
    }

    constructor(queryType: Int, viewType: Int, item: Any?) {
        this.queryType = queryType
        this.viewType = viewType
        this.item = item
    }

    /**
     * Only queryType and item decide equality, so a set or list lookup matches an entry whatever
     * its selection, spanCount or tags.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null) return false
        if (ItemTagObject::class.java != obj.javaClass) return false
        val other = obj as ItemTagObject
        if (queryType != other.queryType) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        // Hash uses the same two fields as equals, so equal objects hash alike; queryType 3 with a
        // null item gives 31 * 3 + 0 = 93.
        return 31 * queryType + (item?.hashCode() ?: 0)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone is shallow, so the copy and the source keep pointing at one tags ArrayMap
        // and one item.
        return super.clone()
    }

    @JvmField
    var tags: ArrayMap<String?, Any?> = ArrayMap()

    fun getTag(key: String?): Any? {
        return tags[key]
    }

    fun setTag(tag: String?, value: Any?) {
        tags[tag] = value
    }

    companion object {
        /**
         * 쿼리타입
         */
        const val QUERY_TYPE_MALL = 1
        const val QUERY_TYPE_BENEFIT = 2
        const val QUERY_TYPE_PRICE = 3
        const val QUERY_TYPE_OPTION_FILTER = 4
        const val QUERY_TYPE_RESEARCH = 5
        const val QUERY_TYPE_CLS = 6
        const val QUERY_TYPE_DEPARTMENT = 8
        const val QUERY_TYPE_BRAND = 12
        const val QUERY_TYPE_CATEGORY = 13
        const val QUERY_TYPE_PICKU = 14
        const val QUERY_TYPE_GENDER = 15
        const val QUERY_TYPE_COLOR = 16
        const val QUERY_TYPE_PATTERN = 17
        const val QUERY_TYPE_MATERIAL = 18
        const val QUERY_TYPE_TAG = 20
        const val QUERY_TYPE_ECO = 23
        const val QUERY_TYPE_CASAMIA = 24
        const val QUERY_TYPE_PICKU_TAB = 29

        /**
         * 탭타입
         */
        const val TAB_TYPE_QUERY = 0
        const val QUERY_TYPE_EXCLUDE_SEARCH = 25
    }
}
