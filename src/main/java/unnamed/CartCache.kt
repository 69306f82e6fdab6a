/*
 * Keeps an in-memory cart lookup, keyed first by item ID and then by site number, with every map
 * access guarded by one lock object. setCartData replaces the whole contents on a new thread,
 * while the other mutators change single entries. Mutators send CART_ITEM_INFO_CHANGE through
 * AppEventBus. Readers resolve an ItemUnit's itemId and siteNo to the stored cart data.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.api.cart.data.CartItemDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

@StabilityInferred(parameters = 0)
object CartCache {
	/**
	 * Keyed by itemId, then siteNo, so one item holds a separate entry per site.
	 */
	private val cartItemsByItem = HashMap<String?, HashMap<String?, CartItemDiData>>()
	private val lock = Any()

	/**
	 * 장바구니 데이터 로딩후 상태변경
	 */
	@JvmStatic
	fun setCartData(items: ArrayList<CartItemDiData>?) {
		// The work runs on a new thread, so this returns before the map is refilled.
		Thread {
			// 장바구니아이템 일괄등록. (계속 추가하지 않고 Clear시키고 새로 담는다)
			synchronized(lock) {
				// synchronized is reentrant, so clearCartItems can take the lock again; it sends
				// its own change event too.
				clearCartItems()
				items?.forEach { cartItemDi ->
					if (cartItemDi.itemId.isNullOrEmpty() == false) {
						if (cartItemsByItem.containsKey(cartItemDi.itemId)) {
							cartItemsByItem[cartItemDi.itemId]?.put(cartItemDi.siteNo, cartItemDi)
						} else {
							cartItemsByItem[cartItemDi.itemId] = hashMapOf(cartItemDi.siteNo to cartItemDi)
						}
					}
				}

				AppEventBus.get().send("CART_ITEM_INFO_CHANGE")
			}
		}.start()
	}

	/**
	 * 장바구니아이템 등록
	 * @param cartItemDiData 아이템 상세
	 */
	fun addOrUpdateCartItem(cartItemDiData: CartItemDiData?) {
		if (cartItemDiData == null) return

		synchronized(lock) {
			// Unlike setCartData, no itemId check is made here, so a null itemId becomes its own
			// key.
			if (cartItemsByItem.containsKey(cartItemDiData.itemId)) {
				cartItemsByItem[cartItemDiData.itemId]?.put(cartItemDiData.siteNo, cartItemDiData)
			} else {
				cartItemsByItem[cartItemDiData.itemId] = hashMapOf(cartItemDiData.siteNo to cartItemDiData)
			}
		}

		AppEventBus.get().send("CART_ITEM_INFO_CHANGE")
	}

	/**
	 * 장바구니아이템 전체삭제
	 */
	fun clearCartItems() {
		synchronized(lock) {
			for (entry in cartItemsByItem) {
				entry.value.clear()
			}
			cartItemsByItem.clear()
		}

		AppEventBus.get().send("CART_ITEM_INFO_CHANGE")
	}

	/**
	 * 아이템으로 장바구니수량 리턴
	 * @param itemUnit 아이템 (아이템ID, 사이트번호)
	 * @return 장바구니수량
	 */
	fun getCartCount(itemUnit: ItemUnit?): Int {
		return getCartItem(itemUnit)?.itemOrdQty ?: 0
	}

	/**
	 * 아이템으로 장바구니데이터 리턴
	 * @param itemUnit 아이템 (아이템ID, 사이트번호)
	 * @return 장바구니 정보
	 */
	fun getCartItem(itemUnit: ItemUnit?): CartItemDiData? {
		if (itemUnit == null) return null
		return synchronized(lock) { cartItemsByItem[itemUnit.itemId]?.get(itemUnit.siteNo) }
	}

	/**
	 * 아이템의 장바구니 여부
	 * @param itemUnit 아이템 (아이템ID, 사이트번호)
	 * @return 장바구니 여부
	 */
	fun isCarted(itemUnit: ItemUnit?): Boolean {
		if (itemUnit != null) {
			synchronized(lock) {
				if (cartItemsByItem.containsKey(itemUnit.itemId)
					&& cartItemsByItem[itemUnit.itemId]?.containsKey(itemUnit.siteNo) == true
				) {
					return true
				}
			}
		}
		return false
	}

	/**
	 * 아이템장바구니삭제
	 */
	fun removeCartItem(itemUnit: ItemUnit?) {
		if (itemUnit != null) {
			synchronized(lock) {
				if (cartItemsByItem.containsKey(itemUnit.itemId)) {
					// getValue cannot throw here because containsKey was checked under the same
					// lock.
					cartItemsByItem.getValue(itemUnit.itemId).remove(itemUnit.siteNo)
					if (cartItemsByItem[itemUnit.itemId]?.isEmpty() == true) {
						cartItemsByItem.remove(itemUnit.itemId)
					}
					AppEventBus.get().send("CART_ITEM_INFO_CHANGE")
				}
			}
		}
	}

	/**
	 * 아이템장바구니삭제
	 */
	fun removeCartItem(cartId: String?) {
		if (cartId != null) {
			synchronized(lock) {
				for (item in cartItemsByItem) {
					var findEntry: Map.Entry<String?, CartItemDiData>? = null
					// Only the first entry whose cartId matches is removed; the outer break stops
					// the search after it.
					for (entry in item.value) {
						if (entry.value.cartId == cartId) {
							findEntry = entry
							break
						}
					}

					if (findEntry != null) {
						cartItemsByItem[item.key]?.remove(findEntry.key)
						if (cartItemsByItem[item.key]?.isEmpty() == true) {
							cartItemsByItem.remove(item.key)
						}
						break
					}
				}
			}

			// The event is sent even when no entry matched.
			AppEventBus.get().send("CART_ITEM_INFO_CHANGE")
		}
	}
}
