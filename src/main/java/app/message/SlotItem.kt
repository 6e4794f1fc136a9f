/*
 * Pairs an icon resource with an int; the three-argument constructor also sets tag.
 */
package app.message

class SlotItem(val iconRes:Int,val second:Int) {
    var tag:Int? = null
    constructor(first:Int,second:Int,tag:Int) :this(first,second) {
        this.tag = tag
    }
}
