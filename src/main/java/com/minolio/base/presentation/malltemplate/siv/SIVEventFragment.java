/*
 * Adds nothing to EventBaseFragment; all event-screen behaviour is inherited.
 */
package com.minolio.base.presentation.malltemplate.siv;

import com.minolio.base.presentation.malltemplate.common.event.EventBaseFragment;

public class SIVEventFragment extends EventBaseFragment {
}
