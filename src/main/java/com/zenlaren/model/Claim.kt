/*
 * Records a claim's month, period and status, each kept as plain text.
 */
package com.zenlaren.model

data class Claim(
    val month: String,
    val period: String,
    val status: String
)
