/*
 * Holds a year range; toString joins start and end with a hyphen, so "A" and "B" give "A-B".
 */
package com.zenlaren.model

data class SchemeYear(
    val end_year: String,
    val id: Int,
    val start_year: String
){

    override fun toString(): String {
        return "$start_year-$end_year"
    }
}
