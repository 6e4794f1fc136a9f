/*
 * Holds a nullable name fixed at construction and exposes it read-only.
 */
package com.valdavo.iofficemx.archivesmanage.bean

class NameHolder(private var name:String?) {
    fun getName(): String? {
        return name
    }
}
