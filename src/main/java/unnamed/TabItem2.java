/*
 * Describes a tab item by two strings: getTabItemId and getTabItemNm.
 */
package unnamed;

public interface TabItem2 {
    String getTabItemId();
    String getTabItemNm();
}
