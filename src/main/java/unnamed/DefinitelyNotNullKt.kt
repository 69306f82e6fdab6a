/*
 * Declares an extension on jjk that simply returns makeDefinitelyNotNullOrNotNull().
 */
package unnamed

fun jjk.makeDefinitelyNotNull(): jjk = makeDefinitelyNotNullOrNotNull()
