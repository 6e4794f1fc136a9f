/*
 * Holds a single item name, empty by default.
 */
package com.valdavo.iofficemx.module.staffunit.model

import androidx.annotation.Keep

@Keep
class AllDutyItemModel(var itemName: String = "")
