/*
 * Collects JVM function signatures into a map through a nested builder DSL. FunctionBuilder fixes
 * the class name. Each function call runs a SignatureBuilder block that records parameter and
 * return descriptors with optional qualifier flags, then stores the signature key with its
 * FunctionSignatureInfo. build returns the same map object, so later function calls still change
 * what it holds.
 */
package unnamed

import kotlin.to

class SignatureMapBuilder {
    private val functionSignatures: MutableMap<String, FunctionSignatureInfo> = mutableMapOf()

    fun build(): Map<String, FunctionSignatureInfo> = functionSignatures

    inner class FunctionBuilder(val className: String) {
        inner class SignatureBuilder(
            private val functionName: String,
            private val extraDescriptor: String?
        ) {
            private val parameterTypes: MutableList<Pair<String, FlagMap?>> = mutableListOf()
            /**
             * Without a returns call, the return descriptor is V with no flags.
             */
            private var returnTypeDescAndFlags: Pair<String, FlagMap?> = "V" to null

            fun build(): Pair<String, FunctionSignatureInfo> {
                val parameterTypeDescriptors = parameterTypes.map(Pair<String, *>::first)
                val signature = with(JvmSignatureComponents) {
                    signature(
                        className,
                        jvmDescriptor(functionName, parameterTypeDescriptors, returnTypeDescAndFlags.first)
                    )
                }
                val returnTypeFlags = returnTypeDescAndFlags.second
                val parameterTypeFlags = parameterTypes.map { it.second }
                return signature to FunctionSignatureInfo(returnTypeFlags, parameterTypeFlags, extraDescriptor)
            }

            fun parameter(typeDesc: String, vararg flags: QualifierAnnotation) {
                // Flags are keyed by their position in the vararg. No flags gives null, so the
                // flag list still keeps one entry per parameter.
                parameterTypes += typeDesc to if (flags.isEmpty()) null else FlagMap(flags.withIndex().associateBy({ it.index }, { it.value }))
            }

            fun returns(returnTypeDesc: String, vararg flags: QualifierAnnotation) {
                // Unlike parameter, this stores an empty FlagMap when no flags are given.
                returnTypeDescAndFlags = returnTypeDesc to FlagMap(flags.withIndex().associateBy({ it.index }, { it.value }))
            }

            fun returns(type: JvmType) {
                returnTypeDescAndFlags = type.desc to null
            }
        }

        fun function(
            functionName: String,
            extraDescriptor: String? = null,
            block: SignatureBuilder.() -> Unit
        ) {
            // A later function with the same signature replaces the earlier entry.
            functionSignatures += SignatureBuilder(functionName, extraDescriptor).apply(block).build()
        }
    }
}
