package com.minolio.base.data.entity.style;

/**
 * One image category of the style search, as the category list response sends it. The screens
 * keep the list whole for the style search settings and read no field of it themselves.
 */
public class StyleCategory {
}
