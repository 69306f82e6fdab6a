package unnamed

/**
 * What kind of product the option bar is selling, as ProductOptionManager reads it from the item:
 * a plain product with no options ([UNIT]), a product with options ([OPTION]), a choice pack
 * ([PACK_ITEM]) or a product whose price is calculated from entered values ([CALCULATE_ITEM]).
 */
enum class ProdType {
    UNIT,
    OPTION,
    PACK_ITEM,
    CALCULATE_ITEM
}
