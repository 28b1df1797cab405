/*
 * Describes one posted item where every field is nullable, and derives user-facing values from its
 * user_info_container. The helpers walk that container's nested info and profile objects with safe
 * calls. A missing link along the way yields false or an empty string instead of throwing.
 */
package com.solsatia.krafttopia.domain.models.beans

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper

data class ObjectInfo(
    val id: Int? = null,
    val description: String? = null,
    val tags: List<String>? = null,
    val user_info_container: InfoContainerBean? = null,
    val shop_info_container: InfoContainerBean? = null,
    val videos_list: List<VideosList>? = null,
    val cover: String? = null,
    val display_type: Int? = null,
    val linked_product: TagProductBean? = null,
    val linked_contributors: List<InfoContainerBean>? = null,
    val interactions: InteractionBean? = null,
    val data_time: String? = null
) {
    fun isOwnUser():Boolean{
        // Returns false early when no user id exists, so a missing id can never match whatever
        // getUserId returns.
        this.user_info_container?.info?.id?:return false
        return this.user_info_container?.info?.id == PreferencesHelper.getUserId()
    }
    fun isUnFollow():Boolean{
        // A missing follow_object counts as not followed.
        return this.user_info_container?.follow_object == null
    }
    fun isMale():Boolean {
        return this.user_info_container?.info?.gender ==0
    }

    fun isFemale():Boolean {
        return this.user_info_container?.info?.gender ==1
    }
    fun getUserName():String {
        return this.user_info_container?.info?.name?:""
    }
    fun getUserImage():String {
        return this.user_info_container?.profile?.image?.info?.url?:""
    }
}
