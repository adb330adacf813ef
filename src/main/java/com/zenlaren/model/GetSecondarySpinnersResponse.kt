/*
 * Bundles distributor, district, outlet and taluk lists with a success code and message in one
 * reply.
 */
package com.zenlaren.model

data class GetSecondarySpinnersResponse (
    val distributors : List<Distributor>,
    val districts : List<District>,
    val outlets : List<Outlet>,
    val message : String,
    val success : Int,
    val taluks : List<Taluk>
)
