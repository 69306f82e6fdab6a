package unnamed;

import com.minolio.feature.comm.data.entity.RootReactInfo;

/**
 * The reacting side of a result screen (search result, category), shared by its list and its
 * LNB: it holds the react info of the first page, sends the screen's completion log with it and
 * makes the screen's default reacting builders.
 */
public interface ReactingProvider {
    RootReactInfo getReact();

    void setReact(RootReactInfo react);

    void sendCompletionLog();

    /** A builder for the area tareaCd with the content type whose log value is commType. */
    ReactingBuilders.ReactBuilder makeDefaultReactingBuilder(String tareaCd, String commType);
}
