/*
 * Declares a check that judges whether one callable can override another, yielding overridable,
 * incompatible or unknown, and says which outcomes it reports.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OverridabilityChecker {

    public enum ContractMode {
        CONFLICTS_ONLY,
        SUCCESS_ONLY,
        BOTH
    }

    public enum OverridabilityResult {
        OVERRIDABLE,
        INCOMPATIBLE,
        UNKNOWN
    }

    @NotNull
    ContractMode getContract();

    @NotNull
    OverridabilityResult isOverridable(@NotNull pk2 callableDescriptor, @NotNull pk2 superDescriptor, @Nullable w23 subDescriptor);
}
