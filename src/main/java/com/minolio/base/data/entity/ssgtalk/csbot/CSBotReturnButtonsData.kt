package com.minolio.base.data.entity.ssgtalk.csbot

/** The button the user answered the bot with, sent back as the bot wrote it. */
class CSBotReturnButtonsData(val linkButton: CSBotMenuListData?)
