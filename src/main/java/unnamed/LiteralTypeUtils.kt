package unnamed

// Signed integer literal types: Int, Long, Byte, Short
fun BuiltInsModule.getAllSignedLiteralTypes(): Collection<TypeModel> {
    // The order is Int, Long, Byte, Short, not by width.
    return listOf(
        builtIns.intType,
        builtIns.longType,
        builtIns.byteType,
        builtIns.shortType
    )
}
