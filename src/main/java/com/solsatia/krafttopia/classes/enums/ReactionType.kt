package com.solsatia.krafttopia.classes.enums

import com.solsatia.krafttopia.R

/**
 * The reactions a kraft can get: action is the word sent to the server as "action", drawableRes
 * the Lottie animation shown for it.
 */
enum class ReactionType(val action: String, val drawableRes: Int?) {
    LIKE("like", R.raw.like),
    I_LOVED("i_loved", R.raw.love),
    WOW("wow", R.raw.wow_2),
    SUPPORT("support", R.raw.support);

    companion object {
        /**
         * Null for an unknown or missing action.
         */
        fun fromString(action: String?): ReactionType? = entries.firstOrNull { it.action == action }
    }
}
