package app.download

/**
 * 目录ID
 */
class CatalogRef(
    val catalogId: String
)
