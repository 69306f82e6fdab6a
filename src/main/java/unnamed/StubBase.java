/*
 * Abstract base for stubs; its static factories build stubs whose call options are tagged with the
 * BLOCKING stub type.
 */
package unnamed;

public abstract class StubBase<S extends StubBase<S>> extends AbstractStub<S> {
    public StubBase(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    public static <T extends AbstractStub<T>> T newStub(AbstractStub.StubFactory<T> factory, Channel channel) {
        // Uses CallOptions.DEFAULT as the starting options.
        return newStub(factory, channel, CallOptions.DEFAULT);

    }

    public static <T extends AbstractStub<T>> T newStub(AbstractStub.StubFactory<T> factory, Channel channel, CallOptions callOptions) {
        // Before the factory builds the stub, the given options are tagged with STUB_TYPE_KEY set
        // to BLOCKING.
        return factory.newStub(channel, callOptions.withOption(RequestTuning.STUB_TYPE_KEY, RequestTuning.StubType.BLOCKING));
    }
}
