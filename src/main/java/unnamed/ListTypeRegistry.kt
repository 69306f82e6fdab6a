/*
 * Defines the list item view type numbers, a debug name for each one, and the binding of each type
 * to the view holder class that draws it. All seventeen constants appear both in foldTypeNameMap
 * and in defineAutoViewHolder. A new type therefore needs a distinct number, a name entry and a
 * setAuto registration. The values are not contiguous and do not follow declaration order.
 */
package unnamed

object ListTypeRegistry {
    /**
     * Values must stay distinct, because they are map keys and also adapter view types.
     */
    const val LIST_TYPE_MARGIN = 16
    const val LIST_TYPE_CONTENT_CMM_TITLE = 25
    const val LIST_TYPE_CONTENT_CMM_CNTT = 28
    const val LIST_TYPE_CONTENT_CHECK_CNTT = 35
    const val LIST_TYPE_CONTENT_CMM_VOD = 26
    const val LIST_TYPE_CONTENT_CMM_IMG = 27
    const val LIST_TYPE_CONTENT_DETAIL_TABLE = 29
    const val LIST_TYPE_CONTENT_POINT_TABLE = 30
    const val LIST_TYPE_CONTENT_CHECK_TABLE = 31
    const val LIST_TYPE_CONTENT_GUIDE = 22
    const val LIST_TYPE_CONTENT_BACK_LABEL = 23
    const val LIST_TYPE_CONTENT_WARNING = 24
    const val LIST_TYPE_CONTENT_SSG_TIPS = 36
    const val LIST_TYPE_CONTENT_BRAND = 37
    const val LIST_TYPE_CONTENT_IMG_ZOOM_IN_DESC = 38
    const val LIST_TYPE_CONTENT_POINT_TITLE = 33
    const val LIST_TYPE_CONTENT_CHECK_TITLE = 34


    /**
     * Maps each view type number to a printable name. Most names end in a space or tab, so they
     * can be concatenated with other text as-is. A lookup for an unlisted number returns null.
     */
    val foldTypeNameMap =
        hashMapOf(
            LIST_TYPE_MARGIN to "LIST_TYPE_MARGIN\t",
            LIST_TYPE_CONTENT_CMM_TITLE to "LIST_TYPE_CONTENT_TITLE ",
            LIST_TYPE_CONTENT_CMM_CNTT to "LIST_TYPE_CONTENT_CNTT ",
            LIST_TYPE_CONTENT_CHECK_CNTT to "LIST_TYPE_CONTENT_CHECK_CNTT ",
            LIST_TYPE_CONTENT_CMM_VOD to "LIST_TYPE_CONTENT_CMM_VOD ",
            LIST_TYPE_CONTENT_CMM_IMG to "LIST_TYPE_CONTENT_CMM_IMG ",
            LIST_TYPE_CONTENT_DETAIL_TABLE to "LIST_TYPE_CONTENT_DETAIL_TABLE ",
            LIST_TYPE_CONTENT_POINT_TABLE to "LIST_TYPE_CONTENT_POINT_TABLE ",
            LIST_TYPE_CONTENT_CHECK_TABLE to "LIST_TYPE_CONTENT_CHECK_TABLE ",
            LIST_TYPE_CONTENT_GUIDE to "LIST_TYPE_CONTENT_GUIDE ",
            LIST_TYPE_CONTENT_BACK_LABEL to "LIST_TYPE_CONTENT_BACK_LABEL ",
            LIST_TYPE_CONTENT_WARNING to "LIST_TYPE_CONTENT_WARNING ",
            LIST_TYPE_CONTENT_SSG_TIPS to "LIST_TYPE_CONTENT_SSG_TIPS ",
            LIST_TYPE_CONTENT_BRAND to  "LIST_TYPE_CONTENT_BRAND ",
            LIST_TYPE_CONTENT_IMG_ZOOM_IN_DESC to "LIST_TYPE_CONTENT_IMG_ZOOM_IN_DESC ",
            LIST_TYPE_CONTENT_POINT_TITLE to "LIST_TYPE_CONTENT_POINT_TITLE ",
            LIST_TYPE_CONTENT_CHECK_TITLE to "LIST_TYPE_CONTENT_CHECK_TITLE"
        )

    /**
     * Registers a holder class for every type on the adapter. Several types share
     * LayoutResViewHolder, and the zoom-in description and warning types pass the layout resource
     * it should inflate.
     */
    fun BaseSectionAdapter<ListItemData>.defineAutoViewHolder() {
        setAuto(LIST_TYPE_MARGIN, LayoutResViewHolder::class.java)
        setAuto(LIST_TYPE_CONTENT_CMM_VOD, VideoViewHolder::class.java)
        setAuto(LIST_TYPE_CONTENT_CMM_IMG, ImageViewHolder::class.java)
        setAuto(LIST_TYPE_CONTENT_CMM_CNTT, SetAViewHolder::class.java)
        setAuto(LIST_TYPE_CONTENT_DETAIL_TABLE, DetailSetViewHolder::class.java)
        setAuto(LIST_TYPE_CONTENT_POINT_TITLE, ContentsPointTitleViewHolder::class.java)
        setAuto(LIST_TYPE_CONTENT_POINT_TABLE, HeadCnttViewHolder::class.java)
        setAuto(LIST_TYPE_CONTENT_CHECK_TITLE, ContentTitleViewHolder::class.java)
        setAuto(LIST_TYPE_CONTENT_CHECK_CNTT, TitleImageViewHolder::class.java)
        setAuto(LIST_TYPE_CONTENT_CHECK_TABLE, DetailCnttViewHolder::class.java)
        setAuto(LIST_TYPE_CONTENT_CMM_TITLE, TitleViewHolder2::class.java)
        setAuto(LIST_TYPE_CONTENT_SSG_TIPS, VideoUnitViewHolder::class.java)
        setAuto(LIST_TYPE_CONTENT_GUIDE, GuideSizeViewHolder::class.java)
        setAuto(LIST_TYPE_CONTENT_BACK_LABEL, BackLabelViewHolder::class.java)
        // layout-only view types
        setAuto(LIST_TYPE_CONTENT_IMG_ZOOM_IN_DESC, LayoutResViewHolder::class.java, LayoutIds.pd_layout_contents_img_zoom_in_desc)
        setAuto(LIST_TYPE_CONTENT_WARNING, LayoutResViewHolder::class.java, LayoutIds.pd_layout_contents_warning)
        // The brand type uses its own holder class and passes no layout resource.
        setAuto(LIST_TYPE_CONTENT_BRAND, BrandViewHolder2::class.java)
    }

}
