package unnamed;

/**
 * Result of a page opened for a result (e.g. the shoe size setting page): resultCode 1 means the
 * page saved something, data is what it returned.
 */
public interface OnResultListener {
	void onResult(int resultCode, Object data);
}
