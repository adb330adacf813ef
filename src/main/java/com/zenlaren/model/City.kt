/*
 * Pairs an integer code with a display name.
 */
package com.zenlaren.model

data class City(val code: Int ,val name: String){
    /**
     * Returns only the name, leaving the code out of the string form.
     */
    override fun toString(): String {
        return name
    }
}
