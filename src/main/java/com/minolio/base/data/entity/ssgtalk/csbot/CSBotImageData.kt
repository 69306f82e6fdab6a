package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * An image a bot status message shows.
 */
class CSBotImageData
