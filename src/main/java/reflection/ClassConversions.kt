/*
 * Converts between Kotlin KClass and Java Class objects by casting to the Kotlin runtime's
 * ClassBasedDeclarationContainer to read its jClass, and converts back through
 * Reflection.getOrCreateKotlinClass.
 */
package reflection

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

fun <T : Any> KClass<T>.javaClass(): Class<T> {
    @Suppress("UNCHECKED_CAST")
    return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

fun <T : Any> KClass<T>.wrapperClass(): Class<T> {
    // Primitive classes are mapped by name to their boxed wrapper, so Int::class gives
    // java.lang.Integer and void gives Void; non-primitive classes are returned unchanged.
    val javaClass = (this as ClassBasedDeclarationContainer).jClass

    @Suppress("UNCHECKED_CAST")
    return if (javaClass.isPrimitive) {
        (when (javaClass.name) {
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Character::class.java
            "double" -> Double::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "int" -> Integer::class.java
            "short" -> Short::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "void" -> Void::class.java
            else -> javaClass
        }) as Class<T>
    } else
        javaClass as Class<T>
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> Class<T>.toKClass(): KClass<T> = Reflection.getOrCreateKotlinClass(this) as KClass<T>
