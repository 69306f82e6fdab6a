/*
 * Abstract exclusion options, each giving an Int bitmask of excluded descriptor kinds; toString
 * prints the object's simple class name.
 */
package unnamed

abstract class DescriptorKindExclusion {
    override fun toString(): String = javaClass.simpleName

    abstract val fullyExcludedDescriptorKinds: Int

    object VariablesAndFunctionsExcluded : DescriptorKindExclusion() {
        /**
         * Keeps all kinds in ALL_KINDS_MASK except the variable and function bits.
         */
        override val fullyExcludedDescriptorKinds: Int =
            (DescriptorKindMasks.ALL_KINDS_MASK and DescriptorKindMasks.VARIABLES_MASK.inv() and DescriptorKindMasks.FUNCTIONS_MASK.inv())
    }

    object NoExclusion : DescriptorKindExclusion() {
        override val fullyExcludedDescriptorKinds: Int = 0
    }
}
