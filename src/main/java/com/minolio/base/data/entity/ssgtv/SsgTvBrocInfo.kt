package com.minolio.base.data.entity.ssgtv

/**
 * One broadcast of the SSG LIVE unit (an entry of [SsgTvLiveUnit.brocInfoList]). No screen reads
 * its fields yet, so none are mapped.
 */
class SsgTvBrocInfo
