package unnamed

/**
 * As a data class, equality and copy depend only on the drawee mapping data.
 */
data class ImgTagBanrUiData(
    val draweeMapperData: DraweeMapperData
)
