package unnamed

/*
    탭으로 반복 표출되는 항목들은
    상위 클래스의 상속을 통해 선택 처리를 재사용 한다
 */
abstract class BaseTabList<ITEM : Reactable<ORIGIN>, ORIGIN> {

    /*
        하위 클래스에서 tabList 를 Override 해주어야 한다
     */

    abstract val tabList: List<ITEM>

    /*
        탭 리스트에서 선택된 ITEM 을 찾는다.
        선택된 ITEM 이 없다면 null 을 반환한다.
     */

    open val selectedItem: ITEM?
        get() = tabList.firstOrNull { it.isSelected }

    /*
       Get#선택된 탭의 위치를 반환한다 (없으면 -1)
       Set#선택된 탭의 위치를 변경한다
    */

    open var selectedPosition: Int
        get() = tabList.indexOfFirst { it.isSelected }
        set(position) {
            // Every item is cleared first, so at most one stays selected; an out-of-range position
            // throws after that clearing.
            tabList.forEach { it.isSelected = false }
            tabList[position].isSelected = true
        }

}
