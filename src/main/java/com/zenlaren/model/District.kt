/*
 * Holds a district code and name, and toString yields only the name.
 */
package com.zenlaren.model

data class District(
    val code : Int,
    val name : String
){
    override fun toString(): String {
        return name
    }
}
