/*
 * One entry of the server's configuration list, as Gson decodes it from JSON.
 */
package com.tormerio.btsfakevideocall.model

data class Configuration(
        val imageAllUrl: String?,
        val videos: List<Video?>?,
        val artists: List<ArtistApi>,
        val isShowRewardedAdsBeforeArtist: Boolean,
        val chatTrialAttemptThreshold: Int
)
