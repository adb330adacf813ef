/*
 * Bundles city, district, taluk and distributor lists with an Int response code.
 */
package com.zenlaren.model

data class PlacesResponse(
    val cities: List<City>,
    val distributors: List<Distributor>,
    val districts: List<District>,
    val response_code: Int,
    val taluks: List<Taluk>
)
