/*
 * Named function whose call ignores its target and arguments and returns itself.
 */
package unnamed;

import java.util.List;

public final class NativeFunctionImpl extends bum {
	public NativeFunctionImpl(d3o target, String methodName) {
		super(methodName);
	}

	@Override
	public final pum zza(khn commandContext, List<pum> args) {
		return this;
	}
}
