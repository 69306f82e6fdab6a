/*
 * A source element that also requires a non-null containing file and a display string.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

interface PresentableElement : SourceElement {
    override val containingFile: SourceFile
    val presentableString: String
}
