/*
 * Reduces handles to the most specific member of each group of members that override each other
 * both ways, reading descriptors through descriptorByHandle and keeping any group member that the
 * chosen one is not more specific than.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import java.util.LinkedList

fun <H : Any> Collection<H>.selectMostSpecificInEachOverridableGroup(
        descriptorByHandle: (H) -> CallableDescriptor): Collection<H>
{
    // With zero or one handle there is nothing to group, so the same collection comes back rather
    // than a copy.
    if (size <= 1)
        return this

    val queue = toCollection(LinkedList<H>())

    val result = SmartSet.create<H>()

    // Nothing here takes handles out of queue, so each pass relies on the extraction call to empty
    // it and end the loop.
    while (!queue.isEmpty()) {
        val nextHandle = queue.first()
        val overridables = SmartSet.create<H>()

        val visibleOverrides = OverridingUtil.extractMembersOverridableInBothWays(
                nextHandle,
                queue,
                descriptorByHandle,
                { h: H -> overridables.add(h) })
        // A lone visible member with nothing collected by the callback is added directly, skipping
        // the most-specific selection.
        if (visibleOverrides.size == 1 && overridables.isEmpty()) {
            val single = visibleOverrides.single()
            result.add(single)
            continue
        }

        val mostSpecific = OverridingUtil.selectMostSpecificMember(visibleOverrides, descriptorByHandle)

        val mostSpecificDescriptor = descriptorByHandle(mostSpecific)

        // Handles that the most specific member does not cover stay in the result as well
        for (handle in visibleOverrides) {
            if (!OverridingUtil.isMoreSpecific(mostSpecificDescriptor, descriptorByHandle(handle))) {
                overridables.add(handle)
            }
        }

        if (!overridables.isEmpty()) {
            result.addAll(overridables)
        }
        result.add(mostSpecific)
    }

    return result
}
