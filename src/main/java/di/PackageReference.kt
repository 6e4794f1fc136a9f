/*
 * Wraps a Java class as a declaration container; two wrappers are equal when their classes match,
 * whatever their module names.
 */
package di

class PackageReference constructor(private val klass: Class<*>, private val moduleName: String) : ClassBasedDeclarationContainer {
    override val jClass: Class<*> get() = klass

    override fun equals(other: Any?): Boolean =
        other is PackageReference &&
                jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "${jClass} (Kotlin reflection is not available)"
}
