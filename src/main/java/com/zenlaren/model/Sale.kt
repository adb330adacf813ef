/*
 * Pairs a distributor name and its Int sum with that distributor's transaction list.
 */
package com.zenlaren.model

data class Sale(
    val distributor: String,
    val distributor_sum: Int,
    val transactions: List<Transaction>
)
