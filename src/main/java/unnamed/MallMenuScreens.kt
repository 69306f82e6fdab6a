package unnamed

import com.minolio.feature.mlnb.MLNBFragment

/**
 * Builds the mall menu screen (MLNB) of the top display mall.
 */
object MallMenuFactory {
    /** The menu opened on the category [ctgId]; a null id opens it without a category. */
    @JvmStatic
    fun getMallMenuFragment(ctgId: String?) =
        MLNBFragment.newInstance(MallManager.topDisplayMall, categoryId = ctgId)
}
