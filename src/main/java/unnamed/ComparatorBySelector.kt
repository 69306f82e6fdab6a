package unnamed

import java.util.Comparator

/**
 * [selector] 값의 내림차순으로 비교하는 Comparator
 * @property selector 정렬 기준값
 */
class ComparatorBySelector<T: Any>(private val selector: ParamFunction<T, Comparable<*>>): Comparator<T> {

    /**
     * Operands are swapped so larger values sort first; null selector values sort last.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(selector(o2), selector(o1))
}
