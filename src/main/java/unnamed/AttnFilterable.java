package unnamed;

/**
 * A filter value that can be kept as an attention target; the same contract as
 * {@link ForyouAttnItem}.
 */
public interface AttnFilterable extends ForyouAttnItem {
}
