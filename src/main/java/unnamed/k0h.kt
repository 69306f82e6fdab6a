/*
 * Wraps an h0h delegate with attributes. Replacing the delegate keeps the same attributes.
 */
package unnamed

class k0h(
    delegate: h0h,
    override val attributes: dak,
) : wo4(delegate) {

    override fun replaceDelegate(
        delegate: h0h,
    ): k0h =
        k0h(delegate, attributes)
}
