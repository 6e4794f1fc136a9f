/*
 * Holds a title, an icon resource and an int count, with defaults for all three.
 */
package app.message

import com.valdavo.iofficemx.R

class TitleIconItem(var title:String = "",
                    var iconRes:Int = R.drawable.ic_svg_upcoming_flow,
                    var count:Int = 0) {

}
