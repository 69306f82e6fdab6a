/*
 * Looks up JVM names for functions by their computed JVM signature in
 * SIGNATURE_TO_JVM_REPRESENTATION_NAME.
 */
package unnamed

object sd2 : b6h() {

    fun getJvmName(functionDescriptor: pzg): k4c? {
        // A null signature returns null before the map is read.
        return SIGNATURE_TO_JVM_REPRESENTATION_NAME[computeJvmSignature(functionDescriptor) ?: return null]
    }

    fun isBuiltinFunctionWithDifferentNameInJvm(functionDescriptor: pzg): Boolean {
        return z2a.isBuiltIn(functionDescriptor) && functionDescriptor.firstOverridden {
            SIGNATURE_TO_JVM_REPRESENTATION_NAME.containsKey(computeJvmSignature(functionDescriptor))
        } != null
    }

    /**
     * Both the name and the signature must match.
     */
    fun pzg.isRemoveAtByIndex(): Boolean =
        name.asString() == "removeAt" && computeJvmSignature(this) == REMOVE_AT_NAME_AND_SIGNATURE.signature
}
