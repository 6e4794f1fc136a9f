/*
 * Shows employee avatars in a GridView, one cell per entry of empIds, paired by position with
 * empNames. The companion binding adapter creates it only for type 1. Construction sets the grid
 * to one full-size column for a single id, or two half-size columns otherwise. getView sizes each
 * new cell to match, builds the avatar URL from the id and the cached base URL, and passes it with
 * the display name to UiUtils.loadAvatar.
 */
package app.attachment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import app.util.AvatarUtils
import app.util.StringUtils
import app.util.UiUtils
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.makeramen.roundedimageview.RoundedImageView

class CirculationAvatarAdapter(
    val context: Context,
    gv: GridView,
    val empIds: List<String>,
    val empNames: List<String>,
    val status: Int
) : BaseAdapter() {
    var avatarSize = 0

    init {
        this.applyColumnLayout(gv, empIds.size)
    }

    /**
     * One id gets a single avatarSize column; any other count, even 0, gets two columns of
     * (avatarSize - 1) / 2, so 81 px gives 40 px each.
     */
    fun applyColumnLayout(gv: GridView, ids: Int) {
        this.avatarSize = this.context.getResources().getDimensionPixelSize(R.dimen.circulation_list_avatar_size)
        if (ids == 1) {
            gv.setNumColumns(1)
            gv.setColumnWidth(this.avatarSize)
        } else {
            gv.setNumColumns(2)
            gv.setColumnWidth((this.avatarSize - 1) / 2)
        }
    }

    override fun getCount(): Int {
        return this.empIds.size
    }

    override fun getItem(position: Int): Any {
        return this.empIds.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var itemView: View? = convertView

        val holder: CirculationAvatarAdapter.AvatarHolder
        if (itemView == null) {
            itemView = LayoutInflater.from(this.context).inflate(R.layout.common_layout_gridview_item_member, null as ViewGroup?)
            holder = AvatarHolder()
            holder.setAvatar(itemView!!.findViewById<RoundedImageView>(R.id.ivAvatar))
            // Both sides start as wrap_content (-2); only 1 to 4 avatars override them, so five or
            // more keep their natural size.
            val params = LinearLayout.LayoutParams(-2, -2)

            if (this.empIds.size == 1) {
                params.width = this.avatarSize
                params.height = this.avatarSize
            } else if (this.empIds.size > 1 && this.empIds.size <= 4) {
                params.height = (this.avatarSize - 1) / 2
                params.width = (this.avatarSize - 1) / 2
            }

            // Size is set only when a view is inflated; recycled views keep it, which matches as
            // long as empIds keeps its size.
            holder.getAvatar()!!.layoutParams = params
            itemView.tag = holder
        } else {
            holder = itemView.tag as CirculationAvatarAdapter.AvatarHolder
        }

        val id: String = this.empIds.get(position)

        // Blank ids become "0"; toInt throws NumberFormatException for an id that is not a plain
        // integer.
        var empId = if (StringUtils.isEmpty(id)) "0" else id

        val baseUrl = NetworkCache.getInstance().getBaseUrl(this.context)

        val imageUrl = AvatarUtils.getAvatarUrl(baseUrl, empId.toInt())

        val name: String = this.empNames.get(position)

        // A blank name shows the draft string when status is -1, and nothing otherwise.
        var empName = if (StringUtils.isEmpty(name)) if (this.status == -1) this.context.getString(R.string.draft) else "" else name

        UiUtils.loadAvatar(this.context, holder.getAvatar(), imageUrl, empName)
        return itemView
    }

    companion object {

        /**
         * Other types leave the grid's visibility and adapter untouched.
         */
        @JvmStatic
        @BindingAdapter(value = ["circulationType", "circulationEmpIds", "circulationEmpNames", "circulationStatus"])
        fun bind(
            view: GridView,
            type: Int,
            empIds: List<String>,
            empName: List<String>,
            status: Int
        ) {
            if (type == 1) {
                view.visibility = View.VISIBLE
                view.adapter = CirculationAvatarAdapter(view.context, view, empIds, empName, status)
            }
        }

    }

    class AvatarHolder {
        private var avatar: RoundedImageView? = null

        fun getAvatar(): RoundedImageView? {
            return this.avatar
        }

        fun setAvatar(avatar: RoundedImageView?) {
            this.avatar = avatar
        }
    }

}
