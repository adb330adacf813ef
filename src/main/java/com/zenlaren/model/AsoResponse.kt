/*
 * Bundles report rows and scheme years with a message and an integer success code.
 */
package com.zenlaren.model

data class AsoResponse(
    val aso_reports: List<AsoReport>,
    val message: String,
    val scheme_years: List<SchemeYear>,
    val success: Int
)
