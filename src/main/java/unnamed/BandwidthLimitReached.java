/*
 * Builds, on each invoke, a message from the held BandwidthState's bandwidthLimit and sentToday,
 * read fresh at every call.
 */
package unnamed;

public final class BandwidthLimitReached extends RenderableLambda implements Producer {
    public final BandwidthState state;

    public BandwidthLimitReached(BandwidthState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return "Bandwidth limit of " + state.bandwidthLimit + " bytes reached, already sent " + state.sentToday + " today";
    }
}
