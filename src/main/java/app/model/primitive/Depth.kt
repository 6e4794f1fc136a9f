package app.model.primitive

/**
 * 深度
 */
class Depth(val depth:Int)
