/*
 * Describes one attachment download: URL, type byte, priority, optional local file, and an
 * optional token.
 */
package app.download

import java.io.File

/**
 * 下载请求
 */
class DownloadRequest(
    /**
     * 附件链接
     * */
    val url: String,
    /**
     * 类型
     * */
    val type: Byte,
    /**
     * 优先级
     */
    val priority: Int,
    /**
     * 本地存储路径
     */
    val file: File?
) {
    /**
     * Null unless the five-argument constructor sets it or it is assigned later.
     */
    var token: String? = null

    constructor(
        /**
         * 附件链接
         * */
        url: String,
        /**
         * 类型
         * */
        type: Byte,
        /**
         * 优先级
         */
        priority: Int,
        /**
         * 本地存储路径
         */
        file: File?,

        /**
         * 是否使用默认的Token
         */
        token:String?
    ) : this(url, type, priority, file) {
        // Runs after the primary constructor, so passing null leaves token null.
        this.token=token
    }
}
