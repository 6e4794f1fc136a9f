/*
 * Looks up the voice helper screen's views by id on each read, as Activity extensions; the layout
 * must be set before any of them is used.
 */
package kotlinx.android.synthetic.main.activity_voicehelper

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.stfalcon.chatkit.messages.MessagesList
import com.valdavo.iofficemx.R

// Views of layout activity_voicehelper, read by id (stands in for the removed synthetic view accessors).

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.messagesList: MessagesList get() = findViewById(R.id.messagesList)
val Activity.btnToInput: ImageView get() = findViewById(R.id.btnToInput)
val Activity.btnToRecord: ImageView get() = findViewById(R.id.btnToRecord)
val Activity.loInput: LinearLayout get() = findViewById(R.id.loInput)
val Activity.loRecord: LinearLayout get() = findViewById(R.id.loRecord)
val Activity.etDiscuss: EditText get() = findViewById(R.id.etDiscuss)
val Activity.btnSend: Button get() = findViewById(R.id.btnSend)
/**
 * A property of the same name in the full text retrieval package reads the same id on the same
 * receiver, so the import decides which extension is in scope.
 */
val Activity.btnRecord: Button get() = findViewById(R.id.btnRecord)
