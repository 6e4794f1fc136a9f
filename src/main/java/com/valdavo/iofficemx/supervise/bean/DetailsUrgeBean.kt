/*
 * Wraps a DetailsUrgeJsonBean and joins milepost, content, creator and creation time into four
 * labelled lines.
 */
package com.valdavo.iofficemx.supervise.bean

import com.valdavo.iofficemx.supervise.network.bean.DetailsUrgeJsonBean

class DetailsUrgeBean(private val bean: DetailsUrgeJsonBean) : ItemTextBean() {
    fun getTime(): String=bean.creatDate
    fun getCreator(): String=bean.creator
    fun getContent(): String=bean.context
    /**
     * getTitle returns the milepost field, not a title.
     */
    fun getTitle(): String =bean.milepost

    override fun getSplicingText(): String {
        return "里程碑：" + getTitle() + "\n" +
                "催办内容：" + getContent() + "\n" +
                "催办人：" + getCreator() + "\n" +
                "催办时间：" + getTime()
    }

}
