/*
 * Plays the video whose address arrives in the intent's "url" extra, starting from the beginning
 * as soon as the screen is created.
 */
package com.valdavo.iofficemx.module.widget.video

import android.os.Bundle
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.base.BaseActivity
import tcking.github.com.giraffeplayer2.VideoView

class VideoActivity: BaseActivity() {

    /**
     * A missing extra becomes an empty string, so setVideoPath always gets a non-null value.
     */
    private val urlLazy = lazy { intent.getStringExtra("url") ?: "" }
    private val url by urlLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_view)
        val videoView = findViewById<VideoView>(R.id.video_view)
        videoView.setVideoPath(url).player.run {
            seekTo(0)
            start()
        }
    }
}
