package unnamed

/**
 * Maps a theme name to background and text colour resources. Title colours always match the body
 * colours in every branch.
 */
data class ThemeData(
    val theme : String = "default"
){
    val bgResId : Int
    val colorResId : Int

    val titleBgResId : Int
    val titleColorResId : Int
    init {
        when(theme){
            "traders" -> {
                bgResId = ColorRes2.traders
                colorResId = ColorRes2.gray900

                titleBgResId = ColorRes2.traders
                titleColorResId = ColorRes2.gray900
            }
            "oneday" -> {
                bgResId = ColorRes2.oneday
                colorResId = ColorRes2.gray900

                titleBgResId = ColorRes2.oneday
                titleColorResId = ColorRes2.gray900
            }
            "star" -> {
                bgResId = ColorRes2.star
                colorResId = ColorRes2.white

                titleBgResId = ColorRes2.star
                titleColorResId = ColorRes2.white
            }
            "emart" -> {
                bgResId = ColorRes2.emart_brand
                colorResId = ColorRes2.gray900

                titleBgResId = ColorRes2.emart_brand
                titleColorResId = ColorRes2.gray900
            }
            "morning" -> {
                bgResId = ColorRes2.earlymorning
                colorResId = ColorRes2.gray900

                titleBgResId = ColorRes2.earlymorning
                titleColorResId = ColorRes2.gray900
            }
            else -> {
                bgResId = ColorRes2.white
                colorResId = ColorRes2.gray900

                titleBgResId = ColorRes2.white
                titleColorResId = ColorRes2.gray900
            }
        }
    }
}
