/*
 * Builds a LikeInfo from product, deal or ready-made like data and passes it to onLikeClick. Each
 * of the three overloads returns silently unless the user is logged in and checkIfNonMember
 * returns false. The product overload also joins the selected unit items into a comma-separated
 * uitemIdAndSalestrNo string, while the deal overload leaves that field unset.
 */
package unnamed

import com.api.like.data.LikeInfo
import com.minolio.feature.product.unit.view.like.LikeButton

class LikeActionHelper {
    companion object {
        fun onActionLike(fragmentState: FragmentState, stockAction: ProductOptionAction, clipView: LikeButton?) {
            if (!isLogin()) return
            if (checkIfNonMember()) return
            // Keyed by uitemId so that each unit item appears once, and the first option met in
            // the reversed walk wins. HashMap iteration order is unspecified, so the joined order
            // need not follow the options.
            val keys = HashMap<String, String>(4)
            var builder = StringBuilder()
            // Collects one "uitemId+salestrNo" entry per unit item, walking the options from the last one
            if (stockAction.userOptionItems != null && stockAction.userOptionItems.size > 0) {
                for (i in stockAction.userOptionItems.indices.reversed()) {
                    stockAction.userOptionItems.getOrNull(i)?.data?.let { it as? ProdOptionInfo }?.uitemList?.let {
                        val uitemId = it.uitemId ?: return@let
                        if (!keys.containsKey(uitemId)) {
                            // A missing store number still yields an entry; for example, uitemId
                            // "10" with no salestrNo gives "10+".
                            val salestrNo = it.salestrNo ?: ""
                            val key = "$uitemId+$salestrNo"
                            keys[uitemId] = key
                        }
                    }
                }
            }
            val iterator = keys.values.iterator()
            // Adds a comma only between entries, so two keys give "a+1,b+2"; with no keys nothing
            // is appended.
            while (iterator.hasNext()) {
                builder.append(iterator.next()).append(if (iterator.hasNext()) "," else "")
            }
            val info = LikeInfo()
            info.infloSiteNo = fragmentState.state?.dispSiteNo
            info.siteNo = stockAction.stockService?.item?.siteNo
            stockAction.stockService?.item?.itemBuyInfo?.let {
                info.attnDivCd = it.attnDivCd
                info.attnTgtIdnfNo1 = it.attnTgtIdnfNo1
                info.attnTgtIdnfNo2 = it.attnTgtIdnfNo2
            }
            info.uitemIdAndSalestrNo = builder.toString()
            onLikeClick(info, fragmentState, clipView)
        }

        fun onActionLike(fragmentState: FragmentState, stockAction: DealOptionManager, clipView: LikeButton?) {
            if (!isLogin()) return
            if (checkIfNonMember()) return
            val info = LikeInfo()
            info.infloSiteNo = fragmentState.state?.dispSiteNo
            info.siteNo = stockAction.stockService?.dealInfo?.item?.siteNo
            stockAction.stockService?.dealInfo?.itemBuyBtnInfo?.let {
                info.attnDivCd = it.attnDivCd
                info.attnTgtIdnfNo1 = it.attnTgtIdnfNo1
                info.attnTgtIdnfNo2 = it.attnTgtIdnfNo2
            }
            onLikeClick(info, fragmentState, clipView)
        }

        /**
         * Passes iLikeData straight to onLikeClick; a null value does nothing once the login
         * checks pass.
         */
        fun onActionLike(fragmentState: FragmentState, iLikeData: LikeItemInfo?, btnLike: LikeButton?) {
            if (!isLogin()) return
            if (checkIfNonMember()) return
            if (iLikeData != null) {
                onLikeClick(iLikeData, fragmentState, btnLike)
            }
        }
    }
}
