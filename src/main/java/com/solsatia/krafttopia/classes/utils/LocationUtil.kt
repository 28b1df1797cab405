/*
 * Picks one of two location helpers once at construction, depending on whether Google Play
 * services are available, and forwards launch, lifecycle and result calls to it. Every call reads
 * the same flag again, so the flag must keep the value it had in init. Otherwise the other
 * lateinit field is read while unassigned and throws.
 */
package com.solsatia.krafttopia.classes.utils

import android.content.Intent
import androidx.fragment.app.Fragment
import com.solsatia.krafttopia.classes.others.Constants

class LocationUtil(
    val fragment: Fragment,
    private val onLoading: (loading: Boolean) -> Unit,
    private val onRefusedLocationClick: () -> Unit,
    private val onLocationsResult: (latitude: Double?, longitude: Double?) -> Unit
) {

    /**
     * Only the field that matches the flag in init is assigned; the other stays uninitialized for
     * the object's whole life.
     */
    private lateinit var huaweiLocationUtil: HuaweiLocationUtil
    private lateinit var googleLocationUtil: GoogleLocationUtil

    init {
        if (Constants.isGooglePlayServicesAvailable) {
            googleLocationUtil = GoogleLocationUtil(
                fragment = fragment,
                onLoading = onLoading,
                onRefusedLocationClick = onRefusedLocationClick,
                onLocationsResult = onLocationsResult
            )
        } else {
            huaweiLocationUtil = HuaweiLocationUtil(
                fragment = fragment,
                onLoading = onLoading,
                onRefusedLocationClick = onRefusedLocationClick,
                onLocationsResult = onLocationsResult
            )
        }
    }

    fun onResume() {
        if (Constants.isGooglePlayServicesAvailable)
            googleLocationUtil.onResume()
        else
            huaweiLocationUtil.onResume()
    }

    /**
     * The chosen helper receives the same three callbacks that were passed to this class, so
     * whatever it reports reaches the caller through them.
     */
    fun launch() {

        if (Constants.isGooglePlayServicesAvailable)
            googleLocationUtil.launch()
        else
            huaweiLocationUtil.launch()

    }

    /**
     * Forwards every result unfiltered; no request code is checked at this level.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (Constants.isGooglePlayServicesAvailable)
            googleLocationUtil.onActivityResult(requestCode, resultCode, data)
        else
            huaweiLocationUtil.onActivityResult(requestCode, resultCode, data)

    }

    fun onDestroyView() {

        if (Constants.isGooglePlayServicesAvailable)
            googleLocationUtil.onDestroyView()
        else
            huaweiLocationUtil.onDestroyView()
    }
}
