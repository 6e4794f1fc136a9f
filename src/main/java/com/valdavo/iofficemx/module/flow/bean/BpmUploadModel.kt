/*
 * An immutable pair of mode and modeId strings, set only through the constructor.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep

@Keep
class BpmUploadModel(val mode: String, val modeId: String)
