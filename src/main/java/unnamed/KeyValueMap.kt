/*
 * Generic marker interface over key and value types, declaring no members.
 */
package unnamed

interface KeyValueMap<K, V>
