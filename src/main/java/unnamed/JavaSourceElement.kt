/*
 * Declares a source element that exposes a Java element and its containing source file.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

interface JavaSourceElement : SourceElement {
	val javaElement: TypeParameterOwner

	override val containingFile: SourceFile
}
