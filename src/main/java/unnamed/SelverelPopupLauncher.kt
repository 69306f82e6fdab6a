/*
 * Opens the selverel popup fragment for a product. Entries with a non-empty splVenItemId become
 * UiItemData, all sharing the one image URL. The screen is added only when at least one entry
 * qualifies; a null or empty list does nothing.
 */
package unnamed

import android.text.TextUtils
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.detail.base.PDUItemList
import com.minolio.feature.product.detail.presentation.common.cmm.data.PDReqLogData
import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData
import com.minolio.feature.product.detail.presentation.selverel.cmm.view.SelverelPopupFragment

class SelverelPopupLauncher {
    companion object {
        /**
         * 모디페이스 팝업 화면을 띄운다
         */
        @JvmStatic
        fun startSelverel(
            displayMall: DisplayMall,
            uItemLists: ArrayList<PDUItemList>?,
            imgUrl: String?,
            selverelDivision: String?,
            initLogData: PDReqLogData,
        ) {
            uItemLists?.takeIf { it.size > 0 }?.let {
                val selverelUiItemDatas = ArrayList<UiItemData>()
                // Later qualifying entries overwrite earlier ones, so the title comes from the
                // last one with a valid itemNm, or stays empty if none has one.
                var itemNm = ""
                for (uItemLists2 in it) {
                    if (!TextUtils.isEmpty(uItemLists2.splVenItemId)) {
                        if (StringUtils2.isValid(uItemLists2.itemNm)) {
                            itemNm = uItemLists2.itemNm.toString()
                        }

                        // Falls back to uitemNm when uitemOptnNm1 is null or empty; uitemNm may
                        // itself still be null.
                        var optName : String?= uItemLists2.uitemOptnNm1
                        if(optName == null || optName.isEmpty()){
                            optName = uItemLists2.uitemNm
                        }

                        selverelUiItemDatas.add(
                            UiItemData(
                                uItemLists2.splVenItemId, optName,
                                imgUrl
                            )
                        )
                    }
                }
                if (!selverelUiItemDatas.isEmpty()) {
                    // Pushes the popup using the activity context stored on the application.
                    FragmentStackManager2.addScreen(
                        SsgApplication.sActivityContext,
                        SelverelPopupFragment.newInstance(
                            displayMall,
                            itemNm,
                            selverelUiItemDatas,
                            selverelDivision,
                            initLogData)
                    )
                }
            }
        }
    }
}
