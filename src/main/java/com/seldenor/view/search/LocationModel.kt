/*
 * Holds a selectable place entry: key, city name and selection flag.
 */
package com.seldenor.view.search

class LocationModel (key:String,name:String) {
     var cityName = name
    var keys = key
    var isSelected = false
}
