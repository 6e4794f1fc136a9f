/*
 * Declares a class with no properties, so it carries no data.
 */
package com.valdavo.iofficemx.module.report.network.model

class ReportReSetModel(

)
