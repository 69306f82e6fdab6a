package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * A main category of the category message.
 */
class CSBotMainCategoryListData
