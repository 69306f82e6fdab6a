/*
 * Declares read access to a list of msk transform results, by index, as a count and as a list,
 * plus an optional arj update time.
 */
package unnamed;

import java.util.List;

public interface TransformResultsOrBuilder extends ysb {
    @Override
    wsb getDefaultInstanceForType();

    msk getTransformResults(int i);

    int getTransformResultsCount();

    List<msk> getTransformResultsList();

    arj getUpdateTime();

    boolean hasUpdateTime();

    @Override
    boolean isInitialized();
}
