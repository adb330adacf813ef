/*
 * Holds a rep_id, user names, mobile and hq_name alongside a response_code and message.
 */
package com.zenlaren.model

data class LoginResponse (
 val firstname : String,
 val hq_name : String,
 val message : String,
 val mobile : String,
 val rep_id : Int,
 val response_code : Int,
 val username : String
)
