/*
 * Marker type for lists whose elements all come from one enum.
 */
package unnamed

interface EnumList<E : Enum<E>> : List<E>
