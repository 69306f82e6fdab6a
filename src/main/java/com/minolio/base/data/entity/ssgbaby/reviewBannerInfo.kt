package com.minolio.base.data.entity.ssgbaby

/**
 * The review banner block of the review response; the screen reads none of its fields.
 */
class reviewBannerInfo
