/*
 * Wraps a single ObjectInfo in a read-only object_info property.
 */
package com.solsatia.krafttopia.domain.models.beans

data class KraftBeanV2(
    val object_info: ObjectInfo
)
