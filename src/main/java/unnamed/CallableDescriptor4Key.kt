/*
 * A single shared object used as an Annotated2.Key2 typed to CallableDescriptor4.
 */
package unnamed

object CallableDescriptor4Key : Annotated2.Key2<CallableDescriptor4>
