package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Returns sequence of direct element descriptors children if any.
 */
public val SerialDescriptor.elementDescriptors: Iterable<SerialDescriptor>
    get() = object : Iterable<SerialDescriptor> {
        // Each iterator() call starts a fresh walk, so both Iterables can be traversed any number
        // of times.
        override fun iterator(): Iterator<SerialDescriptor> =
            ElementDescriptorIterator(this@elementDescriptors)
    }

/**
 * Returns sequence of direct element names if any.
 */
public val SerialDescriptor.elementNames: Iterable<String>
    get() = object : Iterable<String> {
        override fun iterator(): Iterator<String> =
            ElementNameIterator(this@elementNames)
    }
