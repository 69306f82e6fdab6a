/*
 * Value type holding a count, a delay in nanoseconds and a set of status codes. Equality, hashing
 * and the text form all cover the same three fields.
 */
package unnamed;

import java.util.Set;

public final class HedgingPolicy {
	public final int maxAttempts;
	
	public final long hedgingDelayNanos;
	
	public final Set<Status2.Code> nonFatalStatusCodes;
	
	public HedgingPolicy(int maxAttempts, long hedgingDelayNanos, Set<Status2.Code> nonFatalStatusCodes) {
		this.maxAttempts = maxAttempts;
		this.hedgingDelayNanos = hedgingDelayNanos;
		this.nonFatalStatusCodes = ImmutableCollection.copyOf(nonFatalStatusCodes);
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true; 
		// Needs an exact class match, so null or any other type gives false before the cast below.
		if (other == null || HedgingPolicy.class != other.getClass())
			return false; 
		HedgingPolicy p = (HedgingPolicy)other;
		// The set is compared with ObjectUtils.equal rather than by reference, so two policies
		// built from separate but equal sets match.
		return (this.maxAttempts == p.maxAttempts && this.hedgingDelayNanos == p.hedgingDelayNanos && ObjectUtils.equal(this.nonFatalStatusCodes, p.nonFatalStatusCodes));
	}
	
	@Override
	public int hashCode() {
		// Boxes all three fields into one array, so policies that are equal under equals also hash
		// alike.
		return ObjectUtils.hashCode(new Object[] { Integer.valueOf(this.maxAttempts), Long.valueOf(this.hedgingDelayNanos), this.nonFatalStatusCodes });
	}
	
	@Override
	public String toString() {
		return ToStringUtil.toStringHelper(this).add("maxAttempts", this.maxAttempts).add("hedgingDelayNanos", this.hedgingDelayNanos).add("nonFatalStatusCodes", this.nonFatalStatusCodes).toString();
	}
}
