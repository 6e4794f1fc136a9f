/*
 * Holds a name and job pair, both empty by default.
 */
package com.valdavo.iofficemx.module.attendance.model

class ClockHeadModel(var name: String = "", var job: String = "")
