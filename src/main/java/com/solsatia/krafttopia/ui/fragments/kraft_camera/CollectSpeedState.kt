/*
 * Applies each speed state that the presenter emits to the trim screen. A speed change updates the
 * label and the player rate, a duration change updates the three time labels, and a sound change
 * sets the media player volume.
 */
package com.solsatia.krafttopia.ui.fragments.kraft_camera

import kotlinx.coroutines.flow.collectLatest

suspend fun TrimKraftFragment.collectSpeedState() {
    // collectLatest drops any unfinished handling of an older state as soon as a newer one
    // arrives.
    presenter.state.collectLatest { event ->
        when (event) {
            is SpeedState.UpdateSpeed -> {
                binding.txtSpeedNum.text = event.speedFactor
                setExoPlayerSpeed(speed = event.liveSpeed)
            }

            is SpeedState.UpdateDuration -> {
                binding.txtTotalDuration.text = event.formattedDuration
                binding.txtStartDuration.text = event.formattedMinValue
                binding.txtEndDuration.text = event.formattedMaxValue
            }

            is SpeedState.UpdatedSound -> {
                // The same level is applied to the left and right channels.
                mediaPlayer.setVolume(event.value, event.value)
            }
        }
    }
}
