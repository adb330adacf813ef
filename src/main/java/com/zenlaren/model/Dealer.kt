/*
 * Holds one dealer shop's location, grade, ids and three plan amounts as an immutable value.
 */
package com.zenlaren.model

data class Dealer (
    val address : String,
    val did : Int,
    val district : String,
    val plan_amount : Int,
    val plan_amount_s2 : Int,
    val plan_amount_s3 : Int,
    val shop_grade : String,
    val shop_name : String,
    val shop_id : Int,
    val town : String
){
    /**
     * The string form is just shop_name, so any display text hides every other field.
     */
    override fun toString(): String {
        return shop_name
    }
}
