/*
 * Groups distributor and outlet lists with an Int response code in one result.
 */
package com.zenlaren.model

data class OutletsResponse(
    val distributors: List<Distributor>,
    val outlets: List<Outlet>,
    val response_code: Int
)
