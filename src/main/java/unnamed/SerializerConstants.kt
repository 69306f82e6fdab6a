package unnamed

@JvmField
val EMPTY_SERIALIZER_ARRAY: Array<sx9<*>> = emptyArray()
