package com.minolio.base.data.entity.advertise

/**
 * Reply data of the GNB ad banner replacement query (/api/gnbReplaceYn/datas). No field of it is
 * read by the app yet.
 */
class GnbReplaceYn
