/*
 * Wraps a WeakReference, so holding a WeakHolder does not keep the referent alive.
 */
package app.concurrent

import java.lang.ref.WeakReference

class WeakHolder<T>(val weakRef: WeakReference<T>)
