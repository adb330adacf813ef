/*
 * Pairs a nullable id and value; toString shows the value, printing "null" when it is null.
 */
package com.zenlaren.model

data class SpinnerObject(
    val _id: Int?,
    val _value: String?
){
    override fun toString(): String {
        return "$_value"
    }
}
