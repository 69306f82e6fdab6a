/*
 * Wraps an annotation argument value in the matching AnnotationArgument subclass, chosen by its
 * runtime type. Anything that is not an enum, annotation, array or class falls through to
 * ValueHolder5.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

sealed class AnnotationArgument(override val name: Name?) : NamedItem {
    companion object Factory {
        fun create(value: Any, name: Name?): AnnotationArgument = when {
            // The enum check runs first, so an enum constant is never handled by the later
            // branches.
            value.javaClass.isEnumClassOrSpecializedEnumEntryClass() -> {
                EnumAnnotationValue(name, value as Enum<*>)
            }

            value is Annotation -> {
                JavaAnnotationWrapper(name, value)
            }

            value is Array<*> -> {
                ArrayAnnotationValue(name, value)
            }

            value is Class<*> -> {
                ClassTypeReference(name, value)
            }

            else -> {
                ValueHolder5(name, value)
            }
        }
    }
}
