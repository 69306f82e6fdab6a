/*
 * Describes a property built from a Java getter and an optional setter. The superclass takes the
 * getter's modality, visibility and source and the name from overriddenProperty, and the property
 * counts as variable only when a setter exists.
 */
package unnamed

class SyntheticJavaPropertyDescriptor(
    ownerDescriptor: ClassDescriptor,
    getterMethod: JavaMethodDescriptor,
    setterMethod: JavaMethodDescriptor?,
    overriddenProperty: ProductItem
) :
    JavaPropertyDescriptor(
        ownerDescriptor,
        Annotations.EMPTY,
        getterMethod.getModality(),
        getterMethod.getVisibility(),
        setterMethod != null,
        overriddenProperty.getName(),
        getterMethod.getSource(),
        null,
        CallableMember.Kind.DECLARATION,
        false,
        null
    ) {
    /**
     * Stores the accessors so callers can reach them from the descriptor.
     */
    val getterMethod: JavaMethodDescriptor
    val setterMethod: JavaMethodDescriptor?
    val overriddenProperty: ProductItem

    init {
        this.getterMethod = getterMethod
        this.setterMethod = setterMethod
        this.overriddenProperty = overriddenProperty
    }
}
