package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** ClassKeyedMap 에서 index 위치의 값을 읽어오는 read-only delegate */
class ValueDelegate<K, V, T : V>(index: Int) :
    ClassKeyedMap.ClassKeyedProperty<K, V, T>(index), ReadOnlyProperty<ClassKeyedMap<K, V>, V?> {

    /**
     * Narrows the result to T?, reading the value at this delegate's index.
     */
    override operator fun getValue(thisRef: ClassKeyedMap<K, V>, property: KProperty<*>): T? {
        return super.getValue(thisRef)
    }
}
