/*
 * A key/value pair that counts as equal to any KeyValuePair with the same key and value, not only
 * to instances of this class. hashCode uses the same two fields.
 */
package unnamed

data class FilterSubKeyData(override val key: String?, override val value: String?) :
    KeyValuePair {
    override fun equals(other: Any?): Boolean {
        if (other is KeyValuePair) {
            return key == other.key && value == other.value
        }
        return super.equals(other)
    }

    // Hash code derived from key and value.
    override fun hashCode(): Int {
        return 31 * (key?.hashCode() ?: 0) + (value?.hashCode() ?: 0)
    }
}
