/*
 * Wraps a Java annotation as a source element that never reports a containing source file.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

import java.lang.annotation.Annotation

internal class AnnotationSourceElement(val annotation: Annotation) : SourceElement {
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE
}
