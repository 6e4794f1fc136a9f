package di

object b_2 {
    @JvmStatic
    fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator<T>(array)
}
