package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * A menu entry under a category of the category message.
 */
class CSBotCategoryMenuListData
