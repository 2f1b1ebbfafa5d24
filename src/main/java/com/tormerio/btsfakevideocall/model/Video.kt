/*
 * Names the artist of one video listed in a configuration.
 */
package com.tormerio.btsfakevideocall.model

data class Video(val artistName: String?)
