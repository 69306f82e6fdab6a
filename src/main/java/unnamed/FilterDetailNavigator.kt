/*
 * Adds a filter detail fragment to the owning fragment's child fragment manager. There is one pair
 * of functions for FilterOwner and one for the sheet variant SheetFilterOwner. Each add first
 * looks the fragment up by tag and returns if it is already there. Otherwise it adds a new
 * instance into the given container, tagged with the fragment class's simple name, and commits at
 * once. The tag doubles as the existence key, so the add and isExistFilterDetail functions must
 * keep using the same tag.
 */
package unnamed

import androidx.annotation.IdRes
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment
import com.minolio.feature.filter.detail.presentation.helper.FilterOwner as SheetFilterOwner
import com.minolio.feature.filter.detail.presentation.screen.FilterDetailFragment as SheetFilterDetailFragment
import unnamed.ProductListRequest as FilterDetailInfo

/**
 * 부모 프레그먼트에서 isExistFilterDetail() 호출을 통해 add/show 구별 확인 가능합니다.
 */
class FilterDetailNavigator {
    /**
     * Stateless helpers; all state lives in the owner's child fragment manager.
     */
    companion object {
        /**
         * 필터 상세 프레그먼트 추가
         * @param filterOwner 필터 사용하는 프레그먼트
         * @param containerViewId div 아이디
         * @param selectedFilterType 진입하려는 필터의 타입
         * @param filterDetailInfo 필터 상세 info
         */
        fun addFilterDetailFragment(filterOwner: FilterOwner<*>, @IdRes containerViewId: Int, selectedFilterType: String?, filterDetailInfo: FilterDetailInfo) {
            // A second call while the detail is already added does nothing, keeping at most one
            // detail fragment per owner under this tag.
            if (isExistFilterDetail(filterOwner)) {
                return
            }
            val parentFragment: AbstractGlobalFragment = filterOwner.owner
            val childFragmentManager = parentFragment.childFragmentManager

            // The new fragment receives the owner, the chosen filter type, the request info and
            // the parent's displayMall.
            childFragmentManager.beginTransaction().run {
                add(
                    containerViewId,
                    FilterDetailFragment.newInstance(
                        filterOwner,
                        selectedFilterType,
                        filterDetailInfo,
                        parentFragment.displayMall
                    ),
                    FilterDetailFragment::class.java.simpleName
                )
                // Commits synchronously, so a following isExistFilterDetail call sees the fragment
                // at once. It also works after the parent saved its state, though such a
                // transaction is not kept if that state is restored.
                commitNowAllowingStateLoss()
            }

        }

        /**
         * The same for owners of the sheet filter detail ([SheetFilterOwner]), which show
         * [SheetFilterDetailFragment]: one per owner, tagged with its class simple name.
         */
        fun addFilterDetailFragment(filterOwner: SheetFilterOwner<*>, @IdRes containerViewId: Int, selectedFilterType: String?, filterDetailInfo: FilterDetailInfo) {
            if (isExistFilterDetail(filterOwner)) {
                return
            }
            val parentFragment = filterOwner.owner
            parentFragment.childFragmentManager.beginTransaction().run {
                add(
                    containerViewId,
                    SheetFilterDetailFragment.newInstance(
                        filterOwner,
                        selectedFilterType,
                        filterDetailInfo,
                        parentFragment.displayMall
                    ),
                    SheetFilterDetailFragment::class.java.simpleName
                )
                commitNowAllowingStateLoss()
            }
        }

        /**
         * Returns true only if the child fragment manager holds a fragment under the sheet
         * fragment's simple name tag.
         */
        fun isExistFilterDetail(filterOwner: SheetFilterOwner<*>): Boolean {
            return filterOwner.owner.childFragmentManager.findFragmentByTag(SheetFilterDetailFragment::class.java.simpleName) != null
        }

        fun isExistFilterDetail(filterOwner: FilterOwner<*>): Boolean {
            return filterOwner.owner.childFragmentManager.findFragmentByTag(FilterDetailFragment::class.java.simpleName)  != null
        }
    }
}
