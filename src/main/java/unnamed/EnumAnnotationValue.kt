package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Represents the argument of an enum type.
 */
class EnumAnnotationValue(name: Name?, value: Enum<*>) : AnnotationArgument(name), ClassNameInfo {

    /**
     * The enum entry represented by this [EnumAnnotationValue]
     */
    private val value: Enum<*> = value

    override fun getEntryName(): Name? = Name.identifier(value.name)

    /**
     * An enum entry with its own body is an anonymous subclass that is not itself an enum, so its
     * enclosing enum class supplies the id.
     */
    override fun getEnumClassId(): ClassId? = value::class.java.let { el ->
        if (el.isEnum) el.getClassId()
        else el.enclosingClass.getClassId()
    }
}
