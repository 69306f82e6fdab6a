package unnamed

/**
 * The mall a frequently-bought list belongs to; it picks the processor for the list and whether
 * the grocery / baro-quick sections are shown. A screen opened with a store id is [BARO_QUICK].
 */
enum class FrequentlyType {
    SSG,
    GROCERY,
    EMALL,
    BARO_QUICK
}
