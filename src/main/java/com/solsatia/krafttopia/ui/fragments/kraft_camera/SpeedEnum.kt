/*
 * Speed choices, each pairing a multiplier with its label: FAST_3X is 3.0f, "3x".
 */
package com.solsatia.krafttopia.ui.fragments.kraft_camera

enum class SpeedEnum(val liveSpeed:Float,val speedFactor:String) {
    NORMAL(1.0f,"1x"),
    FAST_2X(2.0f,"2x"),
    FAST_3X(3.0f,"3x"),
    FAST_4X(4.0f,"4x");
}
