/*
 * Pairs a month label with a value, both kept as strings.
 */
package com.zenlaren.model

data class MonthWise(
    val month : String,
    val value : String
)
