/*
 * One transaction's date, outlet and amount, all held as strings.
 */
package com.zenlaren.model

data class Transaction(
    val date: String,
    val outlet: String,
    val amount: String
)
