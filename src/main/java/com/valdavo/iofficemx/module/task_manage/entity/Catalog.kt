package com.valdavo.iofficemx.module.task_manage.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// {
//   'Name': '长期重点任务',
//   'CatalogId': 'KEY',
//   'Count': 0
// }

@Keep
class Catalog(@SerializedName("Name")
              var name: String,
              @SerializedName("CatalogId")
              var catalogId: String,
              @SerializedName("Count")
              var count: Int)
