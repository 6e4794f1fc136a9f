/*
 * Message request kinds, each tied to a fixed integer code in value.
 */
package com.valdavo.iofficemx.module.portal.bean

enum class MessageReqType(val value: Int) {
    All(-1),
    Flow(1),
    Cir(2),
    Other(-2);
}
