/*
 * A taluk with its codes and name; toString returns just the name.
 */
package com.zenlaren.model

data class Taluk(
    val taluk_code: Int,
    val dt_code: Int,
    val taluk_name: String,
    val mine: Boolean
){
    override fun toString(): String = taluk_name
}
