package com.minolio.ssgtalk.data.entity

/**
 * Body of the SSG Talk logout answer; callers only look at the result status, not at its fields.
 */
class SsgTalkLogoutDiData
