package unnamed

/**
 * GNB menu codes (gnbMenuCd) that open a vertical store's own navigation bar; the codes are the
 * ones the gnbType landing parameter uses.
 */
enum class GnbMenuCode(val menuCd: String) {
    SSG_LUXURY("SSG_LUXURY"),
    SSG_FOOD("SSG_FOOD"),
    SSG_BEAUTY("SSG_BEAUTY")
}
