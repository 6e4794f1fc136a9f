/*
 * Pairs a ModeName type with a mutable key, keyword and status defaulting to 0.
 */
package voice

import com.valdavo.iofficemx.module.voicehelper.bean.ModeName

data class OptionsInfo(
    val type: ModeName,
    var key: String,
    var keyWord: String,
    var status: Int = 0
)
