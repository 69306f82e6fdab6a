/*
 * Decides override compatibility between two ProductItem descriptors by whether each one is a Java
 * field, and answers UNKNOWN for every other pair of descriptors.
 */
package unnamed

import unnamed.OverridabilityCondition.Result

/**
 * kotlin java 연동 property field 관련 getter setter overriding 오류 처리
 */
class JavaFieldOverridingStrategy : OverridabilityCondition {
    override fun getContract(): OverridabilityCondition.Contract = OverridabilityCondition.Contract.BOTH

    /**
     * For same-named items, both Java fields give OVERRIDABLE, neither gives UNKNOWN, and a Java
     * field paired with a non-field gives INCOMPATIBLE; differing names always stay UNKNOWN.
     */
    override fun isOverridable(superDescriptor: Annotated, subDescriptor: Annotated, subClassDescriptor: ClassDescriptor?): OverridabilityCondition.Result {
        return when {
            subDescriptor is ProductItem && superDescriptor is ProductItem ->
                when {
                    subDescriptor.name != superDescriptor.name -> Result.UNKNOWN
                    subDescriptor.isJavaField() && superDescriptor.isJavaField() -> Result.OVERRIDABLE
                    subDescriptor.isJavaField().not() && superDescriptor.isJavaField().not() -> Result.UNKNOWN
                    else -> Result.INCOMPATIBLE
                }
            else -> Result.UNKNOWN
        }
    }
}
