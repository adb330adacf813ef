/*
 * Bundles dealers and scheme years with a message and an integer success code.
 */
package com.zenlaren.model

data class AsoSpinnersResponse(
    val dealers: List<Dealer>,
    val message: String,
    val scheme_years: List<SchemeYear>,
    val success: Int
)
