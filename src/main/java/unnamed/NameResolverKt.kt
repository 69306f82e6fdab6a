package unnamed

fun NameResolver.getClassId(index: Int): ClassId = ClassId.fromString(
    getQualifiedClassName(index),
    isLocalClassName(index)
)

fun NameResolver.getName(index: Int): Name {
    // The Name kind is chosen from the string's first character.
    return Name.guessByFirstCharacter(getString(index))
}
