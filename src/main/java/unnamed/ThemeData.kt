/*
 * Maps a theme key to four Android color resource ids: a background, its text color, a title
 * background and the title's text color. The choice is made once in init, so each instance keeps
 * fixed ids.
 */
package unnamed

data class ThemeData(
    val theme : String = "default"
){
    /**
     * In every branch, the title background below gets this same id.
     */
    val bgResId : Int
    val colorResId : Int

    val titleBgResId : Int
    val titleColorResId : Int
    init {
        // Keys must match exactly and are case-sensitive. Any other key, including the default
        // "default", falls to else, which gives a white background with gray900 text.
        when(theme){
            "traders" -> {
                bgResId = R.color.traders
                colorResId = R.color.gray900

                titleBgResId = R.color.traders
                titleColorResId = R.color.gray900
            }
            "oneday" -> {
                bgResId = R.color.oneday
                colorResId = R.color.gray900

                titleBgResId = R.color.oneday
                titleColorResId = R.color.gray900
            }
            "star" -> {
                // star is the only theme with white text on its brand color.
                bgResId = R.color.star
                colorResId = R.color.white

                titleBgResId = R.color.star
                titleColorResId = R.color.white
            }
            "emart" -> {
                bgResId = R.color.emart_brand
                colorResId = R.color.gray900

                titleBgResId = R.color.emart_brand
                titleColorResId = R.color.gray900
            }
            "morning" -> {
                bgResId = R.color.earlymorning
                colorResId = R.color.gray900

                titleBgResId = R.color.earlymorning
                titleColorResId = R.color.gray900
            }
            else -> {
                bgResId = R.color.white
                colorResId = R.color.gray900

                titleBgResId = R.color.white
                titleColorResId = R.color.gray900
            }
        }
    }
}
