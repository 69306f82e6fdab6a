package unnamed;

/**
 * Size actions of the side (LNB) filter panel: the size-setting link and the my-size toggle.
 */
public interface LnbSizeActions {

	void onSizeSettingClicked(SizeCheckCallback callback);

	void onMySizeChecked(SizeCheckCallback callback);

	/**
	 * Tells the size row whether a saved size is now applied, so it can set its check box.
	 */
	interface SizeCheckCallback {
		void onMySizeChecked(boolean hasSizeInfo);
	}
}
