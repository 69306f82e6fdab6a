/*
 * Extends SwipeDataSource without adding members.
 */
package unnamed

interface LoaderContract : SwipeDataSource
