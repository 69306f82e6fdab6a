/*
 * Mutable holder that exposes a nullable stored value through a non-null property.
 */
package unnamed

class ValueHolder4<T : Any> {
  private var nullableValue: T? = null

  @Suppress("UNCHECKED_CAST")
  var value: T
    get() {
      return nullableValue as T
    }
    set(value) {
      nullableValue = value
    }
}
