package kotlinx.android.synthetic.main.activity_meeting_room

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.valdavo.iofficemx.R

// Views of layout activity_meeting_room, read by id (stands in for the removed synthetic view accessors).

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.loSearch: View get() = findViewById(R.id.loSearch)
