package di

class j_2 constructor(private val klass: Class<*>, private val moduleName: String) : c_2 {
    override fun a(): Class<*> = klass

    override fun equals(other: Any?): Boolean =
        other is j_2 &&
                a() == other.a()

    override fun hashCode(): Int = a().hashCode()

    override fun toString(): String = "${a()} (Kotlin reflection is not available)"
}
