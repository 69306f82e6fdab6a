/*
 * Declares an open, member-less SequenceBuilder subclass for others to extend.
 */
package unnamed

open class DefaultBaseItem : SequenceBuilder()
