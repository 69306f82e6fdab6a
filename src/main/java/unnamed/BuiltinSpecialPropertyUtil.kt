/*
 * Finds whether a callable overrides one of the special built-in properties and, if so, what its
 * JVM getter name is. hasBuiltinSpecialPropertyFqName and overridesBuiltinSpecialProperty call
 * each other. Together they walk up the overridden descriptors until a listed name matches or a
 * descriptor outside the built-ins ends the search.
 */
package unnamed

object BuiltinSpecialPropertyUtil {
    fun overridesBuiltinSpecialProperty(descriptor: CallableMemberDescriptor4): Boolean {
        // A direct match needs both a listed full name and no value parameters, so a function with
        // the same name does not count.
        if (BuiltinSpecialProperties.SPECIAL_FQ_NAMES.contains(VDesk.fqNameOrNull(descriptor)) && descriptor.valueParameters.isEmpty()) return true
        if (!KotlinBuiltIns.isBuiltIn(descriptor)) return false
        return descriptor.overriddenDescriptors.any { hasBuiltinSpecialPropertyFqName(it) }
    }

    fun CallableMemberDescriptor4.getBuiltinSpecialPropertyGetterName(): String? {
        // The result is not used; the lookup below runs for every descriptor.
        KotlinBuiltIns.isBuiltIn(this)
        val property = VDesk.getPropertyIfAccessor(this)

        val overriddenBuiltinProperty = VDesk.firstOverridden(property) { hasBuiltinSpecialPropertyFqName(it) }
            ?: return null

        val overriddenBuiltinPropertyFqName = VDesk.getFqNameSafe(overriddenBuiltinProperty)
        // Returns null when the matched property's full name has no entry in the getter map.
        return BuiltinSpecialProperties.PROPERTY_FQ_NAME_TO_JVM_GETTER_NAME_MAP[overriddenBuiltinPropertyFqName]?.asString()
    }

    fun hasBuiltinSpecialPropertyFqName(callableMemberDescriptor: CallableMemberDescriptor4): Boolean {
        if (callableMemberDescriptor.getName() !in BuiltinSpecialProperties.SPECIAL_SHORT_NAMES) return false
        return overridesBuiltinSpecialProperty(callableMemberDescriptor)
    }
}
