/*
 * Starts collecting the fragment's progress flow, passing each value to a
 * TrimKraftProgressCollector built for the same fragment.
 */
package com.solsatia.krafttopia.ui.fragments.kraft_camera

class TrimKraftLoadingStateCollector(private val fragment: TrimKraftFragment) {
    suspend fun collectProgress() {
        fragment.progressFlow.collect(
            TrimKraftProgressCollector(fragment)
        )
    }
}
