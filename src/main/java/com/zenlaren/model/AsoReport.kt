/*
 * Holds one shop's report row, with amounts, years and its month-wise list stored as strings.
 */
package com.zenlaren.model

data class AsoReport(
    val address: String,
    val aso_endyear: String,
    val aso_startyear: String,
    val district: String,
    val month_wise: List<MonthWise>,
    val plan_amount: String,
    val shop_grade: String,
    val shop_name: String,
    val sno: String,
    val total: String
)
