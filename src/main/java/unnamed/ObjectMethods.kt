/*
 * Tells whether a Java member is an interface method matching one of java.lang.Object's: hashCode
 * or toString with no parameters, or equals with exactly one parameter whose classifier is the
 * class java.lang.Object. Every other member, including overloads such as equals taking another
 * type, yields false.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod

private fun JavaMethod.hasSingleObjectParameter(): Boolean {
    val parameter = valueParameters.singleOrNull()
    // A missing, non-classifier or non-class parameter type returns false.
    val classifier = (parameter?.type as? JavaClassifierType)?.classifier as? JavaClass ?: return false
    return classifier.fqName?.asString() == "java.lang.Object"
}

private fun JavaMethod.isObjectMethod() = when (name.asString()) {
    "hashCode", "toString" -> valueParameters.isEmpty()
    "equals" -> hasSingleObjectParameter()
    else -> false
}

fun JavaMember.isObjectMethodInInterface(): Boolean {
    return containingClass.isInterface && this is JavaMethod && isObjectMethod()
}
