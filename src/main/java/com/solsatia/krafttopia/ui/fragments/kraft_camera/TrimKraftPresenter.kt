/*
 * Turns speed and sound choices into state updates for a trim screen and holds the trim range
 * values. onEvent maps each SpeedEvent to a SpeedEnum entry or a volume level, updates the public
 * fields and emits a SpeedState through the shared flow. A speed change emits its speed state at
 * once, then launches a separate coroutine that divides originalDuration and the last max and min
 * values by the live speed and emits an UpdateDuration state. Coroutines run on the Main
 * dispatcher under a single parent job.
 */
package com.solsatia.krafttopia.ui.fragments.kraft_camera

import android.util.Log
import android.widget.ImageView
import com.solsatia.krafttopia.classes.utils.TrimmerUtils
import com.solsatia.krafttopia.ui.base.BasePresenter
import java.text.DecimalFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TrimKraftPresenter : BasePresenter(), CoroutineScope {

    internal var selectedCardImage: ImageView? = null

    private val job: CompletableJob = Job()
    private var speedJob: Job? = null
    /**
     * Coroutines launched from the presenter run on the main thread, and all of them are children
     * of job.
     */
    override val coroutineContext: CoroutineContext = ( Dispatchers.Main + job )

    /**
     * With no replay or buffer, emit waits until current collectors take the value, and a value
     * emitted while nobody collects is dropped.
     */
    private val _state = MutableSharedFlow<SpeedState>()
    val state: SharedFlow<SpeedState> = _state.asSharedFlow()

    private val locale = Locale("en", "US")
    /**
     * The US locale makes the formatter use '.' as the decimal separator, so setSoundLevel can
     * parse its output with toFloat.
     */
    private val volumeDecimalFormat = DecimalFormat.getInstance(locale) as DecimalFormat

    private var _currentDuration : Long = 0
    private var _totalDuration : Long = 0
    private var _lastMinValue : Long = 0
    private var _lastMaxValue : Long = 0
    private var _minFromGap : Long = 0
    private var _selectedCardPosition : Long = 0
    private var _currentSpeedEnum : SpeedEnum = SpeedEnum.NORMAL
    private var _soundLevel = 1f

    var originalDuration = 0
    var updatedDuration = 0
    var durationAfterSpeedChange = 0.0
    var speedFactor = "1x"
    var liveSpeed = 1f
    var soundPercent = "100"
    var maxValueDurationAfterSpeed = 0.0
    var minValueDurationAfterSpeed = 0.0
    var latestDuration : Long = 0

    init {
        volumeDecimalFormat.applyPattern("#.##")
        // originalDuration is still 0 here, so latestDuration starts at 0.
        latestDuration = originalDuration.toLong()
        // _totalDuration is 0 during construction, so this always sets _lastMaxValue to 0.
        _lastMaxValue = if (_totalDuration >= 60) 60 else _totalDuration
    }


    var currentDuration: Long
        get() {
            return _currentDuration
        }
        set(value) { _currentDuration = value }

    var totalDuration: Long
        get() {
            return _totalDuration
        }
        set(value) { _totalDuration = value }

    var lastMinValue: Long
        get() {
            return _lastMinValue
        }
        set(value) {
            _lastMinValue = value }

    var lastMaxValue: Long
        get() {
            return _lastMaxValue
        }
        set(value) { _lastMaxValue = value }

    var minFromGap: Long
        get() {
            return _minFromGap
        }
        set(value) { _minFromGap = value }

    var selectedCardPosition: Long
        get() {
            // Every read of this property writes a log line.
            Log.e("getSelectedCardPosition: ", _selectedCardPosition.toString())
            return _selectedCardPosition
        }
        set(value) { _selectedCardPosition = value }

    fun setSelectedCardImage(image: ImageView) {
        selectedCardImage = image
    }

    fun getSelectedCardImage(): ImageView? {
        return selectedCardImage
    }

    fun getSoundLevel() : Float {
        return _soundLevel
    }
    private fun setSoundLevel(value: Float) {
        // The percent is scaled to a fraction and rounded to two places, for example 75 becomes
        // 0.75 and 33.333 becomes "0.33" and then 0.33f.
        val soundLevel: String = volumeDecimalFormat.format(value.div(100))
        _soundLevel = soundLevel.toFloat()
    }

    /**
     * Each value is divided by the speed factor, for example originalDuration 120, lastMaxValue 60
     * and lastMinValue 10 at speed 2 give (60.0, 30.0, 5.0).
     */
    private suspend fun increaseSpeed(speedFactor: Float): Triple<Double, Double, Double> = withContext(Dispatchers.IO) {
        if (speedFactor <= 0) {
            throw IllegalArgumentException("Speed factor must be greater than 0")
        }
        Triple(originalDuration / speedFactor.toDouble(), lastMaxValue / speedFactor.toDouble(), lastMinValue / speedFactor.toDouble())
    }

    private fun produce(event: SpeedState) {
        // Each event is emitted from its own coroutine, so onEvent returns without waiting for
        // collectors.
        launch(Dispatchers.Main) {
            _state.emit(event)
        }
    }


    private suspend fun calculateNewDuration(speedsEnum: SpeedEnum) {
        // At normal speed the values pass through unchanged and the IO switch is skipped.
        val (duration, maxValue, minValue) = if (speedsEnum.liveSpeed == SpeedEnum.NORMAL.liveSpeed) {
            Triple(originalDuration.toDouble(), lastMaxValue.toDouble(), lastMinValue.toDouble())
        } else {
            increaseSpeed(speedsEnum.liveSpeed)
        }

        // The conversion truncates, for example 100 / 1.5 = 66.67 becomes 66 seconds.
        val durationInLong = duration.toLong()
        val formattedDuration = TrimmerUtils.formatSeconds(durationInLong)
        val formattedMinValue = TrimmerUtils.formatSeconds(minValue.toLong())
        val formattedMaxValue = TrimmerUtils.formatSeconds(maxValue.toLong())

        Log.e("calculateNewDuration: ", "Duration: $formattedDuration $originalDuration, Min: $formattedMinValue, Max: $formattedMaxValue")

        latestDuration = durationInLong

        produce(SpeedState.UpdateDuration(formattedDuration,durationInLong,formattedMinValue,formattedMaxValue))
    }

    fun onEvent(event: SpeedEvent) {
        when(event) {
            is SpeedEvent.UpdateSpeed -> {
                // event.value is used as an index into the SpeedEnum entries, and an index outside
                // their range throws.
                _currentSpeedEnum = SpeedEnum.entries.toTypedArray()[event.value]
                speedFactor = _currentSpeedEnum.speedFactor
                liveSpeed = _currentSpeedEnum.liveSpeed
                produce(SpeedState.UpdateSpeed(_currentSpeedEnum.liveSpeed,_currentSpeedEnum.speedFactor))
                // The speed state goes out first. The new duration follows later, and its
                // division runs on IO.
                val speedEnum = _currentSpeedEnum
                // Cancelling the earlier calculation means a quick series of speed changes should
                // end with the duration for the latest speed.
                speedJob?.cancel()
                speedJob = launch {
                    calculateNewDuration(speedEnum)
                }
            }
            is SpeedEvent.UpdateSound -> {
                setSoundLevel(event.value)
                // The percent text drops any fraction, for example 75.9 becomes "75".
                soundPercent = event.value.toInt().toString()
                produce(SpeedState.UpdatedSound(getSoundLevel()))
            }
        }
    }

}
