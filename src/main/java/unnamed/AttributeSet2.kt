/*
 * Holds Combinable attributes, each stored under an integer id for its key; the shown operations
 * never change a set once it is built, but return this set or a new one. The companion Factory
 * issues key ids, builds sets and hands out one shared empty instance, and add and intersect merge
 * two sets id by id over every id the registry has issued.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class AttributeSet2(attrList: List<Combinable<*>>) : ArrayMapOwner<Combinable<*>, Combinable<*>>(), Iterable<Combinable<*>> {

    constructor(attr: Combinable<*>) : this(listOf(attr))

    init {
        for (attr1 in attrList) {
            addAttribute(attr1.key, attr1)
        }
    }

    override fun getFactory(): KeyIdRegistry<Combinable<*>, Combinable<*>> {
        return Factory
    }

    /**
     * Matches by key id only, so an attribute with the same key but a different value counts as
     * contained.
     */
    operator fun contains(attr: Combinable<*>): Boolean {
        return arrayMap[Factory.getId(attr.key)] != null
    }

    /**
     * Returns this unchanged when the key is already present, even if the value differs, so plus
     * never replaces an entry.
     */
    operator fun plus(attr: Combinable<*>): AttributeSet2 {
        if (attr in this) return this
        return if (isEmpty()) AttributeSet2(attr) else Factory.create(toList() + attr)
    }

    fun add(attrSet: AttributeSet2): AttributeSet2 {
        if (isEmpty() && attrSet.isEmpty()) return this
        val attrs = ArrayList<Combinable<*>>()
        // For each id the merge is taken from this set's entry when it exists, otherwise from the
        // other set's entry, and null results are dropped.
        for (id in Factory.allIds) {
            val attr1: Combinable<*>? = arrayMap[id]
            val attr2: Combinable<*>? = attrSet.arrayMap[id]
            attrs.addIfNotNull(
                if (attr1 == null) {
                    attr2?.add(attr1)
                } else {
                    attr1.add(attr2)
                }
            )
        }
        return Factory.create(attrs)
    }

    fun intersect(attrSet: AttributeSet2): AttributeSet2 {
        if (isEmpty() && attrSet.isEmpty()) return this
        val attrs = ArrayList<Combinable<*>>()
        for (id in Factory.allIds) {
            val attr1: Combinable<*>? = arrayMap[id]
            val attr2: Combinable<*>? = attrSet.arrayMap[id]
            attrs.addIfNotNull(
                if (attr1 == null) {
                    attr2?.intersect(attr1)
                } else {
                    attr1.intersect(attr2)
                }
            )
        }
        return Factory.create(attrs)
    }

    fun remove(attribute: Combinable<*>): AttributeSet2 {
        if (isEmpty()) return this
        // Unlike contains, removal compares whole attributes with ==, so an entry with the same
        // key but another value is kept; equal sizes below mean nothing matched.
        val filterNotTo = arrayMap.filterNotTo(ArrayList()) { it == attribute }
        if (filterNotTo.size != arrayMap.size) {
            return Factory.create(filterNotTo)
        }
        return this
    }

    companion object Factory : KeyIdRegistry<Combinable<*>, Combinable<*>>() {
        private val EMPTY = AttributeSet2(emptyList())

        fun create(attrs: List <Combinable<*> >): AttributeSet2 {
            return if (attrs.isEmpty()) getEmpty() else AttributeSet2(attrs)
        }

        override fun ConcurrentHashMap<String, Int>.customComputeIfAbsent(key: String, compute: (String) -> Int): Int {
            // Lock-free read first; on a miss the map is locked and checked again, so compute runs
            // at most once per key among callers of this method.
            return this[key] ?: synchronized(this) {
                this[key] ?: run {
                    val obj = compute(key)
                    putIfAbsent(key, obj)
                    obj
                }
            }
        }

        fun getEmpty(): AttributeSet2 {
            return EMPTY
        }
    }
}
