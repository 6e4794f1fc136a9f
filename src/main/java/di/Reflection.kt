/*
 * Offers static entry points that turn Java classes, lambdas and Kotlin references into reflection
 * objects. Each entry point delegates to one shared factory. That factory is chosen once, when the
 * companion is initialised: a fuller implementation is loaded by class name if it can be obtained,
 * otherwise a plain ReflectionFactory is used. Every later call goes through that single choice,
 * so the behaviour cannot change at run time.
 */
package di

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1

open class Reflection {
    companion object {
        @JvmField
        val factory = createFactory()

        /**
         * Only these four exception types fall back to the base factory; any other failure while
         * loading or constructing the class escapes and makes class initialisation fail.
         */
        private fun createFactory() = run {
            try {
                return@run Class
                    .forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl")
                    .newInstance() as ReflectionFactory?
            } catch (e: ClassCastException) {
                // noop when the reflection impl runtime is not found
            } catch (e: ClassNotFoundException) {
                // noop when the reflection impl runtime is not found
            } catch (e: InstantiationException) {
                // noop
            } catch (e: IllegalAccessException) {
                // noop
            }
            // This is reached only after a caught failure, and the elvis operator then substitutes
            // the base factory.
            null
        } ?: ReflectionFactory()


        /**
         * A shared zero-length array, so callers that need an empty class list do not allocate one
         * each time.
         */
        @JvmField
        val EMPTY_K_CLASSES = arrayOfNulls<KClass<Any>>(0)

        @JvmStatic
        fun getOrCreateKotlinClass(c: Class<*>): KClass<*> {
            return factory.createKotlinClass(c)
        }

        @JvmStatic
        fun getOrCreateKotlinPackage(c: Class<*>): KDeclarationContainer {
            // Always passes an empty module name to the factory.
            return factory.getOrCreateKotlinPackage(c, "")
        }

        @JvmStatic
        fun renderLambdaToString(lambda: FunctionBase<*>): String {
            return factory.renderLambdaToString(lambda)
        }

        /**
         * Gives the same result as the FunctionBase overload, because the base factory forwards
         * Lambda to it.
         */
        @JvmStatic
        fun renderLambdaToString(lambda: Lambda<*>): String {
            return factory.renderLambdaToString(lambda)
        }

        @JvmStatic
        fun function(reference: FunctionReference): KFunction<*> {
            return factory.function(reference)
        }

        @JvmStatic
        fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> {
            return factory.mutableProperty0(reference)
        }

        @JvmStatic
        fun property0(reference: PropertyReference0): KProperty0<*> {
            return factory.property0(reference)
        }

        @JvmStatic
        fun property1(reference: PropertyReference1): KProperty1<*, *> {
            return factory.property1(reference)
        }
    }
}
