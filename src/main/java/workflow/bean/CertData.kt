/*
 * Gson model whose four string fields map to capitalised JSON names, for example data to "Data".
 */
package workflow.bean

import com.google.gson.annotations.SerializedName

class CertData(
    @SerializedName("Data")
    val data: String,
    @SerializedName("Cert")
    val cert: String,
    @SerializedName("TokenActorId")
    val tokenActorId: String,
    @SerializedName("DataType")
    val dataType: String
)
