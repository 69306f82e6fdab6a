/*
 * Source element for a package fragment that reports no containing file and prints the fragment
 * with its binary class keys.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

public class PackageSourceElement(private val packageFragment: PackageFragment) : SourceElement {
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE

    override fun toString() = "$packageFragment: ${packageFragment.binaryClasses.keys}"
}
