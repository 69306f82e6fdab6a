/*
 * Marker interface that gives LoaderContract the ILoading name and adds no members of its own.
 */
package unnamed

interface ILoading :LoaderContract
