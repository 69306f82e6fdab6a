package unnamed;

/**
 * What the side (LNB) filter panel tells the list screen that opened it: its own show/hide
 * steps and the picks that need the list reloaded or redrawn.
 */
public interface LnbFilterListener {

	void onResumeLnbFragment();

	void onPauseLnbFragment();

	void onHideLnbRootFragment();

	void onReseachClicked();

	void onResetButtonClicked();

	void onRefreshViewType();

	void onItemDtlSet();

	void onRefreshSearchResult();
}
