/*
 * Response body of getUnclaimedExpenses, holding just its list of claims.
 */
package com.zenlaren.model

data class UnclaimedExpenses(
    val claims: List<Claim>
)
