package com.minolio.base.data.entity.common.preorder;

/**
 * The preorder block of a preorder item (PreorderItem.getPreorderInfo). No screen reads its
 * values yet, so it holds none.
 */
public class PreorderInfo {
}
