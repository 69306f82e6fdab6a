/*
 * Holds a tab name and optional description; a null name becomes empty.
 */
package unnamed

data class CategoryEmptyListUiData(
    val tabNm:String,
    val desc: String?,
){
    constructor(tabNm:String?):this(tabNm = tabNm?:"",desc = null)
}
