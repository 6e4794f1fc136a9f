package coroutines.context

import kotlin.coroutines.CoroutineContext

/**
 * 仅仅是添加了 Key 定义的 Element 的子类
 */
public abstract class AbstractCoroutineContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
