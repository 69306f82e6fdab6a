package com.minolio.base.data.entity.brich;

/**
 * A seller shop entry of a special store corner (CornerDataListI.selrhList). The app keeps the
 * parsed entries with the corner but reads none of their fields.
 */
public class SsgBrichShopItem {
}
