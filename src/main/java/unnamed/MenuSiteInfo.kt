/*
 * Holds a display name and a site number, both nullable.
 */
package unnamed

class MenuSiteInfo(val menuDispNm: String?, val dispSiteNo: String?)
