package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType

/**
 * The Java type model of kotlin-reflect, under the name the copied type interfaces use.
 */
typealias AnnotatedElement2 = JavaType
