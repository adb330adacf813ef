/*
 * Holds one report entry, with every field, the date included, stored as a String.
 */
package com.zenlaren.model

data class Report(
    val location_worked: String,
    val pc: String,
    val remarks: String,
    val report_date: String,
    val day_type: String,
    val sec: String,
    val tc: String
)
