/*
 * Looks up the biography screen's views once, when bind wraps an already inflated root. Each time
 * artist is assigned, it renders that ArtistProfile into the profile and facts text views.
 */
package com.tormerio.btsfakevideocall.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import com.google.android.ads.nativetemplates.TemplateView
import com.tormerio.btsfakevideocall.R
import com.tormerio.btsfakevideocall.model.ArtistProfile

// Binding for layout/activity_biography.xml, in the shape of the data-binding compiler's output (not run by Maven).
class ActivityBiographyBinding private constructor(root: View) : ViewDataBinding(root) {
    /**
     * Each lookup is checked for null on assignment, so bind throws if the root lacks any of these
     * ids.
     */
    val bottomSheet: LinearLayout = root.findViewById(R.id.bottom_sheet)
    val buttonBack: Button = root.findViewById(R.id.button_back)
    val buttonChat: Button = root.findViewById(R.id.button_chat)
    val buttonVideo: Button = root.findViewById(R.id.button_video)
    val cardView: CardView = root.findViewById(R.id.card_view)
    val myTemplate: TemplateView = root.findViewById(R.id.my_template)
    val textFacts: TextView = root.findViewById(R.id.text_facts)
    val textProfile: TextView = root.findViewById(R.id.text_profile)
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)

    var artist: ArtistProfile? = null
        set(artist) {
            field = artist
            textProfile.text = artist?.run {
                // Eleven fields are joined one per line in this fixed order, realName first, so a
                // profile gives eleven lines; imageUrl and facts are not part of it.
                listOf(realName, stageName, position, bday, age, height, hometown, bloodType, zodiacSign, debut, supergroup)
                        .joinToString("\n")
            }
            // One fact per line; assigning null clears both texts.
            textFacts.text = artist?.facts?.joinToString("\n")
        }

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityBiographyBinding(view)
    }
}
