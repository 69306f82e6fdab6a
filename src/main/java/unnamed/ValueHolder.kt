/*
 * Open holder for a nullable string, null at first, that only the class and its subclasses can
 * assign.
 */
package unnamed

open class ValueHolder() {
  open var value: String? = null
    protected set

  companion object
}
