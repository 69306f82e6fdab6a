package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * One theme shop of a site (SiteList.themeShopList), listed in the left menu's special-shop group.
 */
public class ThemeShopList implements Serializable {
}
