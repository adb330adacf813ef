/*
 * Carries a generic reply: a success code, message, logout flag and two date strings.
 */
package com.zenlaren.model

data class DefaultResponse(
   val logout: Boolean,
   val message: String,
   val success: Int,
   val last_dc_date: String,
   val next_date : String
)
