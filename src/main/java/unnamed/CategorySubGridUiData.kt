package unnamed

data class CategorySubGridUiData(
    val dataList: ArrayList<CategorySubGridItem>) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isShowTopLine = false
}
