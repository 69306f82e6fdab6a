package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * The satisfaction rating a bot message asks for.
 */
class CSBotSatisfyRatingMessageData {
    /** One rating choice. */
    class SatisfyRatingData
}
