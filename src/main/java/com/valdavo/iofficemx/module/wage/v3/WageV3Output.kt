/*
 * Holds one salary output's header text and field list, and is Serializable so that
 * WageV3FieldActivity.start can put it in an Intent.
 */
package com.valdavo.iofficemx.module.wage.v3

import androidx.annotation.Keep
import com.valdavo.iofficemx.module.wage.network.model.OutputField
import java.io.Serializable

@Keep
class WageV3Output(
    var title: String,
    var time: String,
    var employee: String,
    var depName: String,
    var outputFieldList: List<OutputField>
) : Serializable
