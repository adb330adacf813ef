/*
 * Holds one outlet record; toString returns shop_name, so lists and spinners display the shop
 * name.
 */
package com.zenlaren.model

data class Outlet(
    val cid: Int,
    val did: Int,
    val dis_id: Int,
    val dis_name: String,
    val grade_id: Int,
    val shop_id: Int,
    val shop_name: String,
    val sid: Int
){
    override fun toString(): String = shop_name
}
