/*
 * Biography data for one artist; ActivityBiographyBinding prints the eleven text fields one per
 * line and the facts separately, and its text does not include imageUrl.
 */
package com.tormerio.btsfakevideocall.model

data class ArtistProfile(
        val imageUrl: String?,
        val realName: String,
        val stageName: String,
        val position: String,
        val bday: String,
        val age: String,
        val height: String,
        val hometown: String,
        val bloodType: String,
        val zodiacSign: String,
        val debut: String,
        val supergroup: String,
        val facts: List<String>
)
