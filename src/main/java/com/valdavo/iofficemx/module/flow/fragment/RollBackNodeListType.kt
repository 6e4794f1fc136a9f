package com.valdavo.iofficemx.module.flow.fragment

import com.google.gson.reflect.TypeToken
import com.valdavo.iofficemx.module.flow.bean.RollBackNode

/** 回退节点列表的 Gson 类型 */
class RollBackNodeListType : TypeToken<List<RollBackNode>>() { }
