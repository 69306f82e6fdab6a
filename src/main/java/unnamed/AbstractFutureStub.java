/*
 * Abstract stub base whose static newStub helpers tag the call options with the FUTURE stub type,
 * then pass the channel and those options to the given factory, which builds the stub.
 */
package unnamed;

/**
 * Base for stubs whose calls are made with the future stub type.
 */
public abstract class AbstractFutureStub<S extends AbstractFutureStub<S>> extends AbstractStub<S> {

  public AbstractFutureStub(Channel channel, CallOptions callOptions) {
    super(channel, callOptions);
  }

  public static <T extends AbstractStub<T>> T newStub(StubFactory<T> factory, Channel channel) {
      // With no options given, the FUTURE tag is added to CallOptions.DEFAULT.
      return newStub(factory, channel, CallOptions.DEFAULT);
  }

  public static <T extends AbstractStub<T>> T newStub(StubFactory<T> factory, Channel channel, CallOptions callOptions) {

    return factory.newStub(channel, callOptions.withOption(ClientCalls.STUB_TYPE_OPTION, ClientCalls.StubType.FUTURE));
  }
}
