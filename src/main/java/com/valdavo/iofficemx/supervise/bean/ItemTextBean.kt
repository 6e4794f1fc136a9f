/*
 * Serializable base whose subclasses each render their fields as one joined string.
 */
package com.valdavo.iofficemx.supervise.bean

import java.io.Serializable

abstract class ItemTextBean : Serializable {

    /**
     * 将字段是内容空格或者换行拼接
     * @return String
     */
    abstract fun getSplicingText(): String

}
