package com.minolio.base.data.entity;

/**
 * Banner section of a mall home reply (the department home's osmuMainTopBanr). No field of it is
 * read by the app yet.
 */
public class CommonBannerList {
}
