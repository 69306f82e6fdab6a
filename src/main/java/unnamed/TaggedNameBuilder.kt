/*
 * Decoder base whose tags are dotted paths: each element's tag is its name joined to the current
 * parent tag, so nested properties get tags such as "address.city".
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor as ElementDescriptor
import kotlinx.serialization.internal.TaggedDecoder
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(InternalSerializationApi::class)
internal abstract class TaggedNameBuilder : TaggedDecoder<String>() {

    // 부모 이름이 있으면 '.'으로 연결
    open fun joinName(parentName: String, childName: String): String =
        if (parentName.isNotEmpty()) parentName + "." + childName else childName

    open fun getElementNameAt(descriptor: ElementDescriptor, index: Int): String =
        descriptor.getElementName(index)

    /**
     * Final, so subclasses change tags only through getElementNameAt and joinName.
     */
    final override fun ElementDescriptor.getTag(index: Int): String =
        getNestedTag(getElementNameAt(this, index))

    /**
     * At the root there is no current tag, so the name stays bare; parent "a" with child "b" gives
     * "a.b".
     */
    fun getNestedTag(nestedName: String): String =
        joinName(currentTagOrNull ?: "", nestedName)
}
