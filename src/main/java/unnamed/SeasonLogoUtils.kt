/*
 * Decides whether a season logo entry can be shown, and finds the entry that applies to the mall
 * screen hosting a view. getValidSeasonLogoItem resolves the view's fragment through findFragment.
 * Only for a MallMainFragment of certain sites does it search the shared season corner LiveData,
 * starting from the end.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import com.api.launch.abcmm.SeasonCornrDataInfoItemDiData
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.mallmain.MallMainFragment

object SeasonLogoUtils {

    /**
     * 유효한 시즌로고 여부 체크
     *
     * @param seasonCornr 시즌로고 아이템
     * @return Boolean 유효여부
     */
    @JvmStatic
    fun checkValidSeasonLogo(seasonCornr: SeasonCornrDataInfoItemDiData): Boolean {

        // An entry with no banner image name fails before any time check. Otherwise the result
        // comes from DateUtil.checkTimeWithCurTime on the floating start and end strings in this
        // pattern.
        if (seasonCornr.banrImgNm.isNullOrEmpty())
            return false

        return DateUtil.checkTimeWithCurTime(seasonCornr.floatingStrtDts ,seasonCornr.floatingEndDts,"yyyy/MM/dd HH:mm:ss")
    }

    @JvmStatic
    fun findFragment(view: View): BaseFragment? {
        var fr : BaseFragment? = null
        // Any exception from the lookup or from the cast leaves the result null.
        try {
            fr =
                FragmentManager.findFragment(view)  as BaseFragment
        } catch (e: Exception) {
            // 프래그먼트가 없거나 BaseFragment가 아닌 경우 null
        }
        return fr
    }

    /**
     * 유효한 시즌로고인경우 아이템을 리턴하고, 유효하찌 않는경우 null 처리
     *
     * @param view 아이템뷰
     * @return SeasonCornrDataInfoItemDiData? 시즌로고 아이템, 없으면 null
     */
    @JvmStatic
    fun getValidSeasonLogoItem(view: View): SeasonCornrDataInfoItemDiData? {
        var holder : SeasonCornrDataInfoItemDiData? = null

        //for seasonlogo
        val fr: BaseFragment? = findFragment(view)
        // Only these site numbers, or a mall flagged isEmartMallOrGrocery, look up a logo; any
        // other fragment or site returns null.
        if (fr != null && fr is MallMainFragment) {
            if ("6005" == fr.displayMall.siteNo ||
                "6004" == fr.displayMall.siteNo ||
                "6009" == fr.displayMall.siteNo ||
                fr.displayMall.isEmartMallOrGrocery) {

                var tempList = MainMenuRepository.seasonCornrLiveData.value
                var tempData : SeasonCornrDataInfoItemDiData? = null
                tempList?.run {
                    // Walking backwards means the last matching entry wins. An entry with site
                    // "6001" matches any mall flagged isEmartMallOrGrocery, and any other entry
                    // must equal the mall's site number. A null list or no match gives null.
                    val iterator = listIterator(size)
                    while (iterator.hasPrevious()) {
                        val data = iterator.previous()

                        val matched = if (data?.siteNo == "6001") {
                            fr.displayMall.isEmartMallOrGrocery
                        }
                        else {
                            data?.siteNo == fr.displayMall.siteNo
                        }

                        if(matched) {
                            tempData = data
                            break
                        }
                    }
                }
                holder = tempData
            }
        }

        return holder
    }
}
