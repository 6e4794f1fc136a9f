package app.contact

import app.util.PinyinUtils
import app.util.StringUtils

/**
 * @describe: 联系人
 **/
open class Contact(val id: Int, val name: String) {
    private var pinyin = ""

    /**
     * Computed on first call and cached. An empty result is not cached, so it is recomputed on
     * every call.
     */
    fun getPinyin(): String {
        if (StringUtils.isEmpty(pinyin)) {
            pinyin = PinyinUtils.toPinyin(name)
        }
        return pinyin
    }

    open class PinyinComparator :
        Comparator<Contact> {
        /**
         * Orders by the first pinyin character only, so items sharing that character compare
         * equal. An empty name has none and sorts first.
         */
        override fun compare(item1: Contact, item2: Contact): Int {
            return if (item1.getPinyin().take(1) > item2.getPinyin().take(1)) {
                1
            } else if (item1.getPinyin().take(1) < item2.getPinyin().take(1)) {
                -1
            } else {
                0
            }
        }
    }
}
