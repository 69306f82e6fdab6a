package com.minolio.base.data.entity.base;

/**
 * One page of products from the related-item and cart product APIs: the same itemList / hasNext
 * body as {@link ItemUnitList}.
 */
public class ProductListItem extends ItemUnitList {
}
