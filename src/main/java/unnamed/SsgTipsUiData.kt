/*
 * Holds a tip's optional video, titles, description and replacement text.
 */
package unnamed

data class SsgTipsUiData(val videoData: VideoData?, val title: String, val contentTitle: String, val contentDesc: String, val replaceText: String)
