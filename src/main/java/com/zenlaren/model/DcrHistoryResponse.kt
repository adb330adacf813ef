/*
 * Bundles reports and sasArray entries with a message and an integer success code.
 */
package com.zenlaren.model

data class DcrHistoryResponse(
    val message: String,
    val reports: List<Report>,
    val sasArray: List<SasArray>,
    val success: Int
)
