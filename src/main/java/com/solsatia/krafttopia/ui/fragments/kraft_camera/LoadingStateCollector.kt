/*
 * Writes each collected progress value into the fragment's label as a percentage, for example 45
 * becomes "45%", and logs it.
 */
package com.solsatia.krafttopia.ui.fragments.kraft_camera

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

class TrimKraftProgressCollector(
    private val fragment: TrimKraftFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Log.i("collectFlow", "loadingState: $value")
        fragment.binding.txtProgressPersent.text = "$value%"
    }
}
