package com.minolio.base.data.entity.ssgtalk

/**
 * A talk title whose text may hold HTML markup, with an optional description line under it.
 */
abstract class TalkHtmlTitleText {
    abstract fun getText(): String?

    /**
     * No description unless a subclass has one.
     */
    open fun getDescription(): String? {
        return null
    }
}
