/*
 * Hobby id and name, with isSelected outside data-class equality and copy.
 */
package com.seldenor.ui.addhobbies

data class HobbiesModel(val hobbiesId: String, val hobbies:String){
    var isSelected: Boolean = false
}
