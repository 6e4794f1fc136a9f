package app.download

/**
 * 序号
 */
class SequenceNumber(
    val sequence: Int
)
