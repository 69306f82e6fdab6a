/*
 * A ListValue over the given values that always reports this type.
 */
package unnamed

class TypedValueList(value: List<ValueWrapper3<*>>, val type: AbstractSimpleType) :
  ListValue(
    value, { type }
  )
