/*
 * Identifies a callable by package, optional class and name, with optional enum and class ids
 * carried along. Equality, hashing and the string form use only the package, class and callable
 * name. The two-argument constructor builds a top-level id with every optional field null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames

/**
 * [packageName]/[className].[callableName]
 */
class CallableId {
    val packageName: FqName
    val className: FqName?
    val callableName: Name
    val enumClassId: ClassId?
    val classId: FqName?

    constructor(
        packageName: FqName,
        callableName: Name
    ) {
        this.packageName = packageName
        this.className = null
        this.callableName = callableName
        this.enumClassId = null
        this.classId = null
    }

    constructor(
        packageName: FqName,
        className: FqName?,
        callableName: Name,
        enumClassId: ClassId?,
        classId: FqName?
    ) {
        this.packageName = packageName
        this.className = className
        this.callableName = callableName
        this.enumClassId = enumClassId
        this.classId = classId
    }

    override fun equals(other: Any?): Boolean {
        // Two ids that differ only in enumClassId or classId are equal, because those fields are
        // not compared.
        return this === other || (other is CallableId && packageName == other.packageName && className == other.className && callableName == other.callableName)
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, seeded with 17 and multiplied by 31 each step, and
        // a null class counts as 0.
        var result = 17

        result = (result * 31) + packageName.hashCode()
        result = (result * 31) + (className?.hashCode() ?: 0)
        result = (result * 31) + callableName.hashCode()

        return result
    }

    /**
     * Dots in the package become slashes: package a.b, class C, name f gives "a/b/C.f", and with
     * no class it gives "a/b/f".
     */
    override fun toString(): String = buildString {
        append(packageName.asString().replace('.', '/'))
        append("/")
        className?.let { append(it).append(".") }
        append(callableName)
    }

    companion object {
        private val localName = SpecialNames.LOCAL
        /**
         * Top-level FqName built from SpecialNames.LOCAL.
         */
        val localClassId = FqName.topLevel(localName)
    }
}
