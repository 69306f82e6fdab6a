/*
 * One-argument function that casts its argument to a View and rejects null through Intrinsics. It
 * then passes that decor view and the stored window to the replay manager's attachListeners and
 * returns Unit.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import kotlin.Unit;

final public class WindowDecorViewListener extends RenderableLambda implements ParamFunction {
	public final com.amplitude.android.sessionreplay.SessionReplayManager replayHelper;
	public final Window window;
	
	public WindowDecorViewListener(com.amplitude.android.sessionreplay.SessionReplayManager replayHelper, Window window) {
		// Declares an arity of 1 to the base lambda class, matching invoke's single parameter.
		super(1);
		this.replayHelper = replayHelper;
		this.window = window;
	}
	
	@Override
	public final Object invoke(Object p1) {
		View decorView = (View)p1;
		Intrinsics.checkNotNullParameter(decorView, "decorView");
		this.replayHelper.attachListeners(decorView, this.window);
		return Unit.INSTANCE;
	}
}
