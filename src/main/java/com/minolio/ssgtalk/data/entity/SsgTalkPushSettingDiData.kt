package com.minolio.ssgtalk.data.entity

/**
 * Body of the SSG Talk push-setting answer; callers only look at the result status, not at its
 * fields.
 */
class SsgTalkPushSettingDiData
