/*
 * Holds one parsed response whose properties Gson fills from the JSON keys named in
 * @SerializedName. Every parameter has a default, so Kotlin emits a no-argument constructor and
 * keys absent from the JSON keep these defaults. Because state is typed Any, Gson fills it with
 * generic maps, lists or primitives.
 */
package com.valdavo.iofficemx.module.voicehelper.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import voice.Answer
import voice.Semantic

@Keep
data class AIUIapi(
    @SerializedName("answer")
    val answer: Answer = Answer(),

    @SerializedName("man_intv")
    val manIntv: String = "",

    @SerializedName("no_nlu_result")
    val noNluResult: Int = 0,

    @SerializedName("operation") //操作
    val operation: String = "",

    @SerializedName("rc") //主状态码
    val rc: Int = 0,

    @SerializedName("service") //技能ID
    val service: String = "",

    @SerializedName("status") //状态码
    val status: Int = 0,

    @SerializedName("text") //文本
    val text: String = "",

    @SerializedName("uuid") //唯一标识编号
    val uuid: String = "",

    @SerializedName("sid")
    val sid: String = "",

    @SerializedName("category") //内容类型
    val category: String = "",

    @SerializedName("intentType") //意图类型
    val intentType: String = "",

    @SerializedName("vendor") //内容厂商
    val vendor: String = "",

    @SerializedName("version") //协议版本
    val version: String = "",

    @SerializedName("semantic") //语义
    val semantic: List<Semantic> =  emptyList(),


    @SerializedName("state") //状态
    val state: Any = Any()
)
