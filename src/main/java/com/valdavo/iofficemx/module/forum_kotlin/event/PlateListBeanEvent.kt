/*
 * Wraps a list of PlateListBean items so they can be passed around as one event object.
 */
package com.valdavo.iofficemx.module.forum_kotlin.event

import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean
import java.io.Serializable

class PlateListBeanEvent (
    var categoryList: List<PlateListBean>
) : Serializable
