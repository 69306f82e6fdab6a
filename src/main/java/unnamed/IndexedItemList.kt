package unnamed

/**
 * Both lookups return null instead of throwing when the item is absent.
 */
interface IndexedItemList : ItemCollection {
    /**
     * [index]의 항목을 반환한다.
     * @param index 항목 인덱스
     * @return 항목, 없는 경우 `null`
     */
    override operator fun get(index: Int): CollectionItem?

    /**
     * 이름이 지정된 항목을 반환한다.
     * Safe call 연산자와 함께 사용할 수 있다.
     * @param name 항목의 이름
     * @return 항목, 없는 경우 `null`
     */
    operator fun get(name: String): CollectionItem?
}
