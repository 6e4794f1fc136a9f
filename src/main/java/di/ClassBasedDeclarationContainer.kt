/*
 * Declares a Kotlin declaration container that exposes a Java Class through jClass.
 */
package di

import kotlin.reflect.KDeclarationContainer

interface ClassBasedDeclarationContainer : KDeclarationContainer {
    val jClass: Class<*>
}
