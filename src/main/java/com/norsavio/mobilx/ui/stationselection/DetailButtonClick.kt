/*
 * Makes a row tap act like a tap on the detail button by calling performClick on it, so one
 * handler serves both.
 */
package com.norsavio.mobilx.ui.stationselection

import app.binding.StationItemBinding

class DetailButtonClick(val binding: StationItemBinding) : Function0<Unit> {
    override fun invoke() {
        clickDetailButton()
    }
    fun clickDetailButton(){
       binding.ibStationDetail.performClick()
    }
}
