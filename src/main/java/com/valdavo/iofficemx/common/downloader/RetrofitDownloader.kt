/*
 * Downloads a URL to a local file over a streaming Retrofit GET on an IO thread and reports start,
 * progress, success and failure on the main thread. A caller gets a Task from createTask, sets a
 * callback and optional Authorization and Cookie headers, then calls start. On subscription the
 * task registers itself in the shared singleton's list, and the response body is copied into a
 * temp file beside the target and renamed once done. The task then leaves the list on completion
 * or failure. Tasks are keyed by the absolute hash of their URL, so cancelTasksByHash reaches
 * every listed task for that URL.
 */
package com.valdavo.iofficemx.common.downloader

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.abs
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.ResponseBody
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.schedulers.Schedulers

class RetrofitDownloader {

    //下载中的任务列表
    private val tasks = mutableListOf<Task>()

    private fun addTask(task: Task) {
        synchronized(tasks) { tasks.add(task) }
    }

    /**
     * Filters into a new list under the lock and cancels outside it, so removeTask calls triggered
     * by cancel never change the list being iterated.
     */
    fun cancelTasksByHash(hash: Int) {
        synchronized(tasks) { tasks.filter { it.taskKey == hash } }
            .forEach { it.cancel() }
    }

    /**
     * Only constructs the task; it joins the list later, when start's subscription calls connect.
     */
    fun createTask(url: String, saveFile: File): Task {
        return Task(url, saveFile)
    }

    private fun removeTask(task: Task) {
        // Removal is by key, so finishing one task also drops any other listed task with the same
        // URL hash.
        synchronized(tasks) { tasks.removeAll { it.taskKey == task.taskKey } }
    }

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("http://127.0.0.1")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private interface DownloadApi {
        // @Streaming leaves the body unbuffered so writeResponse reads bytes as they arrive
        // instead of holding the whole file in memory; null header arguments are left out of the
        // request by Retrofit.
        @Streaming
        @GET
        fun download(
            @Url url: String,
            @Header("Authorization")
            authorization: String?,
            @Header("Cookie") cookie: String?

        ): Observable<ResponseBody>
    }


    companion object {
        /**
         * Every Task calls back into this one instance for the Retrofit object and the task list.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitDownloader() }
    }


    /**
     * 下载回调接口
     */
    interface DownloadCallback {
        /**
         * 下载成功
         */
        fun onComplete()

        /**
         * 下载进度
         */
        fun onProgress(percent: Int, bytes: Long)

        /**
         * 下载失败
         */
        fun onError(e: Exception)

        /**
         * Called once connect runs at subscription, before any bytes are read.
         */
        fun onStart()

    }

    /**
     * 下载任务
     *
     *@file 下载的文件，下载中先保存为临时文件，下载完再改名
     */
    class Task(val url: String, val file: File) {
        enum class Status {
            INVALID, CONNECT, RUNNING, COMPLETE, ERROR, CANCEL
        }

        /**
         * Recomputed from the URL on each read, so tasks for the same URL always share a key.
         */
        val taskKey: Int
            get() = abs(
                url.hashCode()
            )

        private var cookie: String? = null

        private var authorization: String? = null


        private var disposable: Disposable? = null
        private var callback: DownloadCallback? = null
        private var status = Status.INVALID

        /**
         * 回调切换到主线程执行
         */
        @Suppress("MemberVisibilityCanBePrivate")

        private val handler = Handler(Looper.getMainLooper())

        /**
         * The setters return the task so calls can be chained; they must come before start, which
         * reads the headers once.
         */
        fun setCallback(callback: DownloadCallback): Task {
            this.callback = callback
            return this
        }

        fun setAuthorization(authorization: String?): Task {
            this.authorization = authorization
            return this
        }


        fun setCookie(cookie: String?): Task {
            this.cookie = cookie
            return this
        }

        /**
         * Returns at once; the request is made on a Schedulers.io thread when the observable is
         * subscribed.
         */
        fun start() {
            instance.retrofit
                .create(DownloadApi::class.java)
                .run {
                    subscribe(
                        this.download(
                            url,
                            authorization,
                            cookie
                        )
                    )
                }

        }


        //生成临时文件名
        private fun tempFileFor(file: File): File {
            // Only the name part before the first dot is kept, so "report.v2.pdf" is written as
            // "report.temp" in the same directory.
            val decorator = ".temp"
            val strings = file.name.split(".")
            return if (strings.isNotEmpty()) {
                File(file.parent, strings[0] + decorator)
            } else {
                File(file.parent, file.name + decorator)
            }
        }


        private fun subscribe(observable: Observable<ResponseBody>) {
            observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object :
                    Observer<ResponseBody> {
                    // The Disposable is stored before connect so cancel can dispose the request
                    // from this point on.
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                        connect()
                    }

                    // The entire copy, including the rename and finish, runs inside onNext on the
                    // IO thread.
                    override fun onNext(body: ResponseBody) {
                        writeResponse(
                            body,
                            this@Task.file,
                        )
                    }

                    override fun onError(e: Throwable) {
                        // Wraps the Throwable in an Exception with the same message and the
                        // original as cause, to match the callback's parameter type.
                        fail(e.run { Exception(this.message, this) })
                    }

                    // Success is reported by finish after the rename, not here.
                    override fun onComplete() {
                    }

                })
        }

        private fun connect() {
            status = Status.CONNECT
            instance.addTask(this)
            handler.post { callback?.onStart() }
        }

        private fun fail(e: Exception) {
            var ex = e
            // After cancel the error is replaced by the cancel message and the status stays
            // CANCEL; any other failure sets ERROR.
            if (status == Status.CANCEL) {
                ex = Exception("下载已取消！", e.cause)
            } else
                status = Status.ERROR

            instance.removeTask(this)
            handler.post { callback?.onError(ex) }
        }


        private fun writeResponse(body: ResponseBody, target: File) {
            var output: FileOutputStream? = null
            var input: InputStream? = null
            try {
                val data = ByteArray(8 * 1024)
                // OkHttp returns -1 when the length is unknown, which makes every percent below 0.
                val total = body.contentLength()
                input = body.byteStream()

                //按需创建目录
                val parent = target.parentFile
                if (parent != null && !parent.exists()) {
                    parent.mkdirs()
                }

                val file = tempFileFor(target)

                output = file.outputStream()
                // Starting at -1 means the first chunk always publishes, even at 0%.
                var progress = -1

                var count = 0L
                while (true) {
                    val size = input.read(data)
                    if (size == -1) {
                        break
                    }

                    output.write(data, 0, size)
                    count += size


                    // With total 2,000,000 and count 500,000 this is 25; with an unknown total it
                    // stays 0, so progress is published once and never again.
                    val eachProgress = if (total > 0) (count * 100 / total).toInt() else 0

                    if (eachProgress != progress) {
                        publishProgress(eachProgress, count)
                        progress = eachProgress
                    }

                }

                output.flush()

                // The target name is given to the file only after every byte is written and
                // flushed.
                file.renameTo(target)
                finish()


            } catch (e: Exception) {
                fail(e)
            } finally {
                //文件、网络流的关闭，需要放在最终都要执行的方法里
                try {
                    output?.close()
                    input?.close()
                } catch (e: Exception) {
                    fail(e)
                }
            }
        }

        private fun finish() {
            status = Status.COMPLETE

            instance.removeTask(this)

            handler.post { callback?.onComplete() }
        }


        fun cancel() {
            // Acts only if the request is not yet disposed, which includes having no disposable at
            // all. Before any progress the status is CONNECT and no write loop exists to raise an
            // error, so fail is called directly; CANCEL is set first so fail keeps the cancel
            // message.
            if (disposable?.isDisposed != true) {
                val pending = status == Status.CONNECT
                status = Status.CANCEL
                disposable?.dispose()
                if (pending) fail(Exception("下载已取消！"))
            }
        }


        private fun publishProgress(progress: Int, bytes: Long) {
            // The first progress moves the status to RUNNING, after which cancel only disposes and
            // no longer calls fail itself.
            status = Status.RUNNING
            handler.post { callback?.onProgress(progress, bytes) }
        }
    }
}
