package unnamed

/**
 * Kind of an MLNB menu tab: the emart mall and grocery category tabs, or any other (SSG) tab.
 */
enum class MenuType {
    SSG,
    EMALL,
    GROCERY
}
