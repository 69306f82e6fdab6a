/*
 * Exposes typed data and its Class, and takes edited data back.
 */
package unnamed

interface EditableData<T> {
  fun getClassInfo(): Class<T>
  fun getData(): T
  fun onApplyEdition(data: T)
}
