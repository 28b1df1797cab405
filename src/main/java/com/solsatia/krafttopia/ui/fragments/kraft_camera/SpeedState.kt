/*
 * Results after a change: new speed and label, sound level, or a duration with its formatted value
 * and bounds.
 */
package com.solsatia.krafttopia.ui.fragments.kraft_camera

sealed interface SpeedState {
    data class UpdateSpeed(val liveSpeed:Float,val speedFactor:String) : SpeedState
    data class UpdatedSound(val value: Float) : SpeedState
    data class UpdateDuration(val formattedDuration:String,val newDuration:Long,val formattedMinValue:String,val formattedMaxValue:String) : SpeedState
}
