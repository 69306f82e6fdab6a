package com.minolio.base.data.entity.style;

/**
 * One help description of a style label category; the description list shows each as a row.
 */
public class StyleLabelDesc {
}
