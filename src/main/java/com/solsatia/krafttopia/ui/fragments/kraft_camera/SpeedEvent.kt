/*
 * Requests to change speed, given as an Int, or sound, given as a Float.
 */
package com.solsatia.krafttopia.ui.fragments.kraft_camera

sealed interface SpeedEvent
{
    data class UpdateSpeed(val value:Int) : SpeedEvent
    data class UpdateSound(val value: Float) : SpeedEvent
}
