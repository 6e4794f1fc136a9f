package di

object CollectionToArray {
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY_ARRAY

        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY_ARRAY

        var result = arrayOfNulls<Any?>(size)
        var index = 0
        while (true) {
            result[index++] = iterator.next()
            if (index >= result.size) {
                // We've filled the array, check if there are more elements in the collection
                if (!iterator.hasNext()) return result

                // More elements to be added than there are allocated, so resize the array
                val newSize = (index * 3 + 1).ushr(1)
                result = result.copyOf(if (newSize <= index) {
                    // overflow
                    if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    Int.MAX_VALUE - 2
                } else {
                    newSize
                })
            } else if (!iterator.hasNext()) {
                // More allocated than needed, resize and return
                return result.copyOf(index)
            }
        }
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size

        val result =
            when {
                size == 0 -> array
                    // Avoid creating an iterator because it allocates
                    .apply { if (this.size > 0) this[0] = null }
                else -> collection.iterator().let {
                    if (!it.hasNext()) {
                        array.apply {
                            // Mark end of empty collection
                            if (this.size > 0) this[0] = null
                        }
                    } else {
                        var result = if (size <= array.size) {
                            @Suppress("UNCHECKED_CAST")
                            array
                        } else {
                            @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                            (java.lang.reflect.Array.newInstance(array.javaClass.componentType!!, size) as Array<Any?>)
                        }

                        var index = 0
                        while (true) {
                            result[index++] = it.next()
                            if (index >= result.size) {
                                // We've filled the array, check if there are more elements in the collection
                                if (!it.hasNext()) break

                                // More elements to be added than there are allocated, so resize the array
                                val newSize = (index * 3 + 1).ushr(1)
                                result =
                                        result.copyOf(
                                            if (newSize <= index) {
                                                // overflow
                                                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                                                Int.MAX_VALUE - 2
                                            } else {
                                                newSize
                                            }
                                        )
                            } else if (!it.hasNext()) {
                                // We have filled the array and still have space
                                if (result === array) {
                                    array[index] = null /* null terminator */
                                    return array
                                }

                                // If we created a new array, return a copy of the right size.
                                return result.copyOf(index)
                            }
                        }
                        result
                    }
                }
            }

        return result
    }
}
