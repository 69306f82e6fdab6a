/*
 * Implements Callback for Payload while declaring no members of its own.
 */
package unnamed;

public final class NoOpPayloadCallback implements Callback<Payload> {
}
