/*
 * Supplies the fallback reflection behaviour that Reflection uses when no fuller implementation
 * loads. Class and package requests wrap the Java class in new reference objects. Function and
 * property references are returned unchanged, because those reference types already implement the
 * requested reflection interfaces. Lambdas are rendered from the name of their first generic
 * interface.
 */
package di

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PackageReference
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1

open class ReflectionFactory {
    open fun createKotlinClass(c: Class<*>): KClass<*> {
        // Each call builds a new ClassReference, and nothing is cached.
        return ClassReference(c)
    }

    open fun getOrCreateKotlinPackage(c: Class<*>, moduleName: String): KDeclarationContainer {
        return PackageReference(c, moduleName)
    }

    open fun renderLambdaToString(lambda: FunctionBase<*>): String {
        // Takes the first generic interface, so a class that implements none would throw here. For
        // a parameterized interface the string includes its type arguments, so the result is, for
        // example, Function1<java.lang.Integer, java.lang.String>.
        val iFace = lambda.javaClass.genericInterfaces[0]
        val name = iFace.toString()
        // "kotlin.jvm.functions.Function1" -> "Function1"
        return if (name.startsWith("kotlin.jvm.functions."))
            name.substring("kotlin.jvm.functions.".length)
        else
            name
    }

    open fun renderLambdaToString(lambda: Lambda<*>): String {
        // Forwards to the FunctionBase overload through a cast.
        return renderLambdaToString(lambda as FunctionBase<*>)
    }

    open fun function(reference: FunctionReference): KFunction<*> {
        // Returned unchanged, because FunctionReference already implements KFunction.
        return reference
    }

    open fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> {
        return reference
    }

    open fun property0(reference: PropertyReference0): KProperty0<*> {
        return reference
    }

    open fun property1(reference: PropertyReference1): KProperty1<*, *> {
        return reference
    }
}
