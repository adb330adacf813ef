/*
 * Response body of viewSecondary: an integer total with the list of sales.
 */
package com.zenlaren.model

data class ViewSecondaryResponse(
    val total: Int,
    val sales: List<Sale>
)
