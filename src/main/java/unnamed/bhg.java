/*
 * Bundles an event with its encoding, a payload transformer, a transport context and a transport
 * name, filled in through the builder that builder() returns as hr0.b.
 */
package unnamed;

public abstract class bhg {
    public static a builder() {
        return new hr0.b();
    }

    /** Applies the transformer to the event's payload. */
    public byte[] getPayload() {
        // b() has a wildcard input type, so it is cast to raw pxj to accept the event's payload,
        // and the result is cast back to byte[].
        return (byte[]) ((pxj) b()).apply(a().getPayload());
    }

    public abstract hg5<?> a();

    public abstract pxj<?, byte[]> b();

    public abstract zc5 getEncoding();

    public abstract ryj getTransportContext();

    public abstract String getTransportName();

    public abstract static class a {
        /**
         * Ties the event and transformer to the same T, so neither can be paired with the other
         * payload type; returns this for chaining.
         */
        public <T> a setEvent(hg5<T> event, zc5 encoding, pxj<T, byte[]> transformer) {
            b(event);
            a(encoding);
            c(transformer);
            return this;
        }

        public abstract a a(zc5 encoding);

        public abstract a b(hg5<?> event);

        public abstract bhg build();

        public abstract a c(pxj<?, byte[]> transformer);

        public abstract a setTransportContext(ryj context);

        public abstract a setTransportName(String name);
    }
}
