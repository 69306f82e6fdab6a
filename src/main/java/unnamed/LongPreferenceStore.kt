/*
 * Contract for reading, storing and removing long values by string key.
 */
package unnamed

interface LongPreferenceStore {
  fun getLong(key: String, defaultVal: Long): Long
  fun putLong(key: String, value: Long): Boolean
  fun deleteKey(key: String)
}
