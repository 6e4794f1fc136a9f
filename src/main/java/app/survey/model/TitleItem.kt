package app.survey.model

import android.view.View

/**
 * The survey's name and description shown above its questions; an empty text hides its line.
 */
internal class TitleItem(val title: String, val subtitle: String?) {
    val titleVisibility: Int
        get() = if (title.isEmpty()) View.GONE else View.VISIBLE

    val subtitleVisibility: Int
        get() = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
}
