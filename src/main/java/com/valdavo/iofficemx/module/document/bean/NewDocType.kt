/*
 * Pairs the receive, send and draft document kinds with the integer codes 0, 1 and 2.
 */
package com.valdavo.iofficemx.module.document.bean

enum class NewDocType(val value: Int) {
    Receive(0),
    Send(1),
    Draft(2);
}
