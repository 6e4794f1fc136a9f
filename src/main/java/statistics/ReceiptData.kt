package statistics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Reply (receipt) statistics of a meeting: one row per reply type with its count.
 */
@Keep
class ReceiptData(
    @SerializedName("Types")
    var types: List<ReceiptType> = listOf()
) {
    @Keep
    class ReceiptType(
        @SerializedName("Type")
        var type: String = "",
        @SerializedName("Value")
        var value: String = ""
    )
}
