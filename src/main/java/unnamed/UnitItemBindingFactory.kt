/*
 * Chooses, for each product item kind, a layout resource id or a ViewBinding from the
 * GlobalUnitSet that UnitSetProvider resolves for the given ScreenContext. Selectors that depend
 * on the unit set resolve it on every call and cache nothing, so results follow whatever the
 * context reports at that moment. Layout-id selectors return up to three variants (em for FOOD, sm
 * for NON_FOOD, ssg otherwise), while binding selectors separate at most NON_FOOD from everything
 * else, so FOOD receives an ssg binding. Most binding selectors come as an inflate(parent) form, a
 * bind(view) form, or both.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import unnamed.UnitSetResolver as UnitSetProvider

/**
 상품 단위들을 유닛 정책에 맞추어 레이아웃 리소스나 ViewBinding 데이터를 생성해서 전달합니다.

 변환 전에 [ScreenContext] 인스턴스를 필요로 합니다.
 */
class UnitItemBindingFactory {


    /**
     * All selectors live in the companion, so callers use them on the class without an instance;
     * the companion holds no state.
     */
    companion object {

        /**
         basicItem + image 포함 상품 아이템 Xml을 반환
         */
        fun getBasicImageItemXml(bridgeCallback: ScreenContext) : Int {
            // FOOD maps to the em layout, NON_FOOD to sm, and any other result falls through to
            // the ssg layout.
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.FOOD -> LayoutIds.prod_unit_em_basic_image_item
                GlobalUnitSet.NON_FOOD -> LayoutIds.prod_unit_sm_basic_image_item
                else -> LayoutIds.prod_unit_ssg_basic_image_item
            }
        }

        /**
         basicItem + image 포함 상품 아이템 ViewBinding을 반환

         isForceSsgFit = true 일 경우, 단위와 상관없이 ssg디자인의 image아이템을 반환
         */
        fun getBasicImageItemViewBinding(bridgeCallback: ScreenContext, parent : ViewGroup, isForceSsgFit : Boolean = false) : ViewBinding {
            // Short-circuits: when isForceSsgFit is true the unit set is never resolved. Otherwise
            // only NON_FOOD gets the sm binding; FOOD and every other value get the ssg binding.
            return if(isForceSsgFit || UnitSetProvider.getUnitSet(bridgeCallback) != GlobalUnitSet.NON_FOOD) {
                // attachToParent is false, so parent only supplies layout params and adding the
                // root view is left to the caller, for example a RecyclerView, which adds item
                // views itself.
                ProdUnitSsgBasicImageItemBinding.inflate(getInflater(parent), parent, false)
            } else {
                ProdUnitSmBasicImageItemBinding.inflate(getInflater(parent), parent, false)
            }
        }
        /**
         * Same choice for a view that already exists: bind looks up child views by id instead of
         * inflating, so the view must come from the layout of the chosen binding or bind throws on
         * a missing required view.
         */
        fun getBasicImageItemViewBinding(bridgeCallback: ScreenContext, view: View, isForceSsgFit : Boolean = false) : ViewBinding {
            return if(isForceSsgFit || UnitSetProvider.getUnitSet(bridgeCallback) != GlobalUnitSet.NON_FOOD) {
                ProdUnitSsgBasicImageItemBinding.bind(view)
            } else {
                ProdUnitSmBasicImageItemBinding.bind(view)
            }
        }


        /**
         basicItem + image 미포함 상품 아이템 ViewBinding을 반환
         */
        fun getBasicListItemViewBinding(bridgeCallback: ScreenContext, parent : ViewGroup) : ViewBinding {
            // Same NON_FOOD test as the image binding but without a force option, so callers
            // cannot override the unit set for list items.
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.NON_FOOD -> {
                    ProdUnitSmBasicListItemBinding.inflate(getInflater(parent), parent, false)
                }
                else -> {
                    //NON_FOOD 외에는 모두 ssg로 반환.
                    ProdUnitSsgBasicListItemBinding.inflate(getInflater(parent), parent, false)
                }
            }
        }
        /**
         * View form of the list item choice; the view must already be inflated from the list
         * layout matching the resolved unit set.
         */
        fun getBasicListItemViewBinding(bridgeCallback: ScreenContext, view: View) : ViewBinding {
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.NON_FOOD -> {
                    ProdUnitSmBasicListItemBinding.bind(view)
                }
                else -> {
                    //NON_FOOD 외에는 모두 ssg로 반환.
                    ProdUnitSsgBasicListItemBinding.bind(view)
                }
            }
        }

        // 4. contents.xml 계열 binding함수
        fun getContentsItemViewBinding(bridgeCallback: ScreenContext, parent : ViewGroup) : ViewBinding {
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.NON_FOOD -> {
                    // NON_FOOD inflates ProdUnitBindingBase rather than an sm-named class, while
                    // every other value uses the ssg contents item.
                    ProdUnitBindingBase.inflate(getInflater(parent), parent, false)
                }
                else -> {
                    //NON_FOOD 외에는 모두 ssg로 반환.
                    ProdUnitSsgContentsItemBinding.inflate(getInflater(parent), parent, false)
                }
            }
        }

        // 5. deal.xml 계열 binding 함수. 단위별 구분 없이 하나로만 사용됨
        fun getDealItemViewBinding(parent : ViewGroup) : DealViewBinding {
            // Takes no ScreenContext and returns the concrete DealViewBinding, so callers reach
            // its views without a cast.
            return DealViewBinding.inflate(getInflater(parent), parent, false)
        }

        // 6. mini_image_(more_)item.xml 계열 binding 함수
        fun getMiniImageItemViewBinding(bridgeCallback: ScreenContext, view: View) : ViewBinding {
            // Bind-only selector: NON_FOOD binds the sm class, and FOOD as well as any other value
            // binds the ssg class.
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.NON_FOOD -> ProdUnitSmMiniImageItemBinding.bind(view)

                else -> ProdUnitSsgMiniImageItemBinding.bind(view)
            }
        }

        /**
         * LayoutRes lets lint check that the returned Int is used as a layout resource id; the
         * choice is the three-way FOOD, NON_FOOD, ssg split.
         */
        @LayoutRes
        fun getMiniImageItemXml(bridgeCallback: ScreenContext) : Int {
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.FOOD -> LayoutIds.prod_unit_em_mini_image_item

                GlobalUnitSet.NON_FOOD -> LayoutIds.prod_unit_sm_mini_image_item

                else -> LayoutIds.prod_unit_ssg_mini_image_item
            }
        }

        /**
         * Only FOOD has its own more item; NON_FOOD and all other values get the ssg layout.
         */
        @LayoutRes
        fun getMiniImageMoreItemXml(bridgeCallback: ScreenContext) : Int {
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.FOOD -> LayoutIds.prod_unit_em_mini_more_item

                else -> LayoutIds.prod_unit_ssg_mini_more_item
            }
        }

        /**
         * Only FOOD has its own preview item; every other value, NON_FOOD included, gets the ssg
         * preview layout.
         */
        @LayoutRes
        fun getMiniImagePreviewItemXml(bridgeCallback: ScreenContext) : Int {
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.FOOD -> LayoutIds.prod_unit_em_mini_image_preview_item

                else -> LayoutIds.prod_unit_ssg_mini_image_preview_item
            }
        }

        // 7. mini_list_item.xml계열 binding함수
        fun getMiniListItemViewBinding(bridgeCallback: ScreenContext, parent : ViewGroup) : ViewBinding {
            // Inflate-only selector with no bind(view) form; NON_FOOD gets the sm mini list item.
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.NON_FOOD -> ProdUnitSmMiniListItemBinding.inflate(getInflater(parent), parent, false)
                else -> {
                    //NON_FOOD 외에는 모두 ssg로 반환.
                    ProdUnitSsgMiniListItemBinding.inflate(getInflater(parent), parent, false)
                }
            }
        }

        // 8. review_item.xml계열 binding 함수
        fun getReviewItemViewBinding(bridgeCallback: ScreenContext, parent : ViewGroup) : ViewBinding {
            // Same NON_FOOD split as the mini list item, applied to the review item bindings.
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.NON_FOOD -> ProdUnitSmReviewItemBinding.inflate(getInflater(parent), parent, false)
                else -> {
                    //NON_FOOD 외에는 모두 ssg로 반환.
                    ProdUnitSsgReviewItemBinding.inflate(getInflater(parent), parent, false)
                }
            }
        }

        // 9. review_stack_item.xml계열 binding 함수
        fun getReviewStackItemViewBinding(bridgeCallback: ScreenContext, parent : ViewGroup) : ViewBinding {
            // The unit set is never consulted, so every caller gets the same review stack binding
            // whatever the context.
            return ProdUnitReviewStackItemBinding.inflate(getInflater(parent), parent, false)
        }

        // 10. review_swipe_(preview_)item.xml계열 binding 함수
        fun getReviewSwipeItemViewBinding(bridgeCallback: ScreenContext, view: View) : ViewBinding {
            // NON_FOOD binds ProdUnitReviewSwipeItemBinding2; every other value, FOOD included,
            // binds ProdUnitReviewSwipeItemBinding.
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.NON_FOOD -> ProdUnitReviewSwipeItemBinding2.bind(view)

                else -> ProdUnitReviewSwipeItemBinding.bind(view)
            }
        }

        /**
         * Three-way choice with distinct cases, so branch order does not change the result:
         * NON_FOOD gives sm, FOOD gives em, anything else ssg.
         */
        @LayoutRes
        fun getReviewSwipeItemXml(bridgeCallback: ScreenContext) : Int {
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.NON_FOOD -> LayoutIds.prod_unit_sm_review_swipe_item
                GlobalUnitSet.FOOD -> LayoutIds.prod_unit_em_review_swipe_item
                else -> LayoutIds.prod_unit_ssg_review_swipe_item
            }
        }

        /**
         * Only FOOD differs here, so NON_FOOD receives the ssg preview layout, unlike
         * getReviewSwipeItemXml, which returns sm for it.
         */
        @LayoutRes
        fun getReviewSwipePreviewItemXml(bridgeCallback: ScreenContext) : Int {
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.FOOD -> LayoutIds.prod_unit_em_review_swipe_preview_item
                else -> LayoutIds.prod_unit_ssg_review_swipe_preview_item
            }
        }

        // 11. swipe_image_(more_/preview_)item.xml 계열 binding 함수
        @LayoutRes
        fun getSwipeImageItemXml(bridgeCallback: ScreenContext) : Int {
            // FOOD gives em, NON_FOOD gives sm, and any other value gives ssg; the preview and
            // more selectors below repeat this split.
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.FOOD -> LayoutIds.prod_unit_em_swipe_image_item

                GlobalUnitSet.NON_FOOD -> LayoutIds.prod_unit_sm_swipe_image_item

                else -> LayoutIds.prod_unit_ssg_swipe_image_item
            }
        }

        /**
         * Same three-way split as getSwipeImageItemXml, using the preview layouts.
         */
        @LayoutRes
        fun getSwipeImageItemPreviewXml(bridgeCallback: ScreenContext) : Int {
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.FOOD -> LayoutIds.prod_unit_em_swipe_image_preview_item

                GlobalUnitSet.NON_FOOD -> LayoutIds.prod_unit_sm_swipe_image_preview_item

                else -> LayoutIds.prod_unit_ssg_swipe_image_preview_item
            }
        }

        /**
         * Same three-way split again, using the more item layouts.
         */
        @LayoutRes
        fun getSwipeImageMoreItemXml(bridgeCallback: ScreenContext) : Int {
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.FOOD -> LayoutIds.prod_unit_em_swipe_image_more_item

                GlobalUnitSet.NON_FOOD -> LayoutIds.prod_unit_sm_swipe_image_more_item

                else -> LayoutIds.prod_unit_ssg_swipe_image_more_item
            }
        }

        /**
         * parent here is the item root that gets bound, not a container, so it must already
         * contain the swipe image views.
         */
        fun getSwipeImageItemViewBinding(bridgeCallback: ScreenContext, parent : View) : ViewBinding {
            val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
            return when (unitSet) {
                GlobalUnitSet.NON_FOOD -> ProdUnitSmSwipeImageItemBinding.bind(parent)
                else -> {
                    // Every value other than NON_FOOD, FOOD included, binds
                    // ProdUnitSwipeImageItemBinding.
                    ProdUnitSwipeImageItemBinding.bind(parent)
                }
            }
        }

    }
}
