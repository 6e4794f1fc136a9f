package com.valdavo.iofficemx.module.flow.fragment

import com.google.gson.reflect.TypeToken
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt

/** 附件列表的 Gson 类型 */
class AttachmentListType : TypeToken<List<IoFileAtt>>() { }
