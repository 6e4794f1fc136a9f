/*
 * Enumerates report search kinds, each tied to a fixed integer code.
 */
package com.valdavo.iofficemx.module.report.network.model

enum class ReportSearchType(val value: Int) {

    Text(0),
    Emp(1),
    Dep(2),
    Time(3),
    Period(4);
}
