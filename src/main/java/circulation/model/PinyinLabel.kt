package circulation.model

import app.util.PinyinUtils
import app.util.StringUtils
import com.valdavo.iofficemx.network.model.circulation.Label

/**
 * A Label whose pinyin form of the name is computed on first read and then cached in the backing
 * field.
 */
class PinyinLabel(id: Int, name: String, color: Int, comment: String) : Label(id, name, color, comment) {


    var pinyin: String = ""
        get() {
            // A cached empty value counts as missing, so a name whose pinyin is empty, or null
            // turned into "", is converted again on every read.
            if (StringUtils.isEmpty(field))
                field = PinyinUtils.toPinyin(name) ?: ""
            return field
        }
}
