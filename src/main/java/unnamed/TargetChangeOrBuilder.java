/*
 * Read-only view of a target change message: its type as enum and raw number, target IDs, resume
 * token, and optional cause and read time.
 */
package unnamed;

import java.util.List;

public interface TargetChangeOrBuilder extends ysb {
    y9j.c getTargetChangeType();

    int getTargetChangeTypeValue();

    List<Integer> getTargetIdsList();

    int getTargetIdsCount();

    int getTargetIds(int index);

    yg2 getResumeToken();

    boolean hasCause();

    uhh getCause();

    boolean hasReadTime();

    arj getReadTime();

    @Override
    wsb getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
