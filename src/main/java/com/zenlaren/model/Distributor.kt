/*
 * Pairs a distributor id and name with a did value.
 */
package com.zenlaren.model

data class Distributor (
    val dis_id :Int,
    val dis_name : String,
    val did : Int
){
    /**
     * Renders as dis_name alone, while equality still compares all three fields.
     */
    override fun toString(): String {
        return dis_name
    }
}
