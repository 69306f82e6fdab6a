package com.minolio.base.data.entity.ssgtalk.csbot.v2

/**
 * The bot profile shown with a title.
 */
class CSBotProfileData
