/*
 * Treats a Java member descriptor as a field exactly when it has no getter.
 */
package unnamed

val JavaMemberDescriptor.isJavaField: Boolean get() = this.getter == null
