package com.minolio.base.data.entity.ssgtalk.csbot

import com.minolio.base.data.entity.result.CSBotResult

/**
 * Reply of the CS chatbot autocomplete request: result_data lists the suggestions.
 */
class CSBotAutoCompleteResult : CSBotResult<ArrayList<CSBotAutoComplete>>()
