/*
 * Abstract value with an id, transport context and event; create returns a new zq0, which must
 * therefore subclass it.
 */
package unnamed;

public abstract class TransportEvent2 {

    public abstract long getId();

    public abstract ryj getTransportContext();

    public abstract ci5 getEvent();

    public static TransportEvent2 create(long id, ryj transportContext, ci5 event) {
        return new zq0(id, transportContext, event);
    }
}
