package di

import kotlin.reflect.KDeclarationContainer

interface c_2 : KDeclarationContainer {
    fun a(): Class<*>
}
