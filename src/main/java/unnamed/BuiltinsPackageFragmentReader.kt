/*
 * Reads the leading binary version from the stream, then parses the package fragment with the
 * builtins extensions only if that version is compatible, otherwise pairing null with it; use
 * closes the stream either way.
 */
@file:JvmName("BuiltinsPackageFragmentReader")

package unnamed

import java.io.InputStream

fun InputStream.readBuiltinsPackageFragment(): Pair<PackageFragmentProto?, BinaryVersion> = use { stream ->
    val version = BinaryVersion.readFrom(stream)

    val packageFragment = if (version.isCompatibleWithCurrentCompilerVersion()) {
        val extensionRegistry = ExtensionRegistry.newInstance()
        BuiltinsSerializerProtocol.registerAllExtensions(extensionRegistry)
        PackageFragmentProto.parseFrom(stream, extensionRegistry)
    } else {
        null
    }

    packageFragment to version
}
