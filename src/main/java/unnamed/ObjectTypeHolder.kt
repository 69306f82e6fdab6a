/*
 * A singleton descriptor built on DescriptorBase for the Gender class.
 */
package unnamed

object ObjectTypeHolder : DescriptorBase<Gender>(Gender::class.java)
