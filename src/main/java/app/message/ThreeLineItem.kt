/*
 * Holds three display strings, title, count and time, all defaulting to empty.
 */
package app.message

class ThreeLineItem(var title:String = "",
                    var count:String = "",
                    var time:String = "") {

}
