/*
 * Holds three totals, total_pc, total_sec and total_tc, each stored as a String.
 */
package com.zenlaren.model

data class SasArray(
    val total_pc: String,
    val total_sec: String,
    val total_tc: String
)
