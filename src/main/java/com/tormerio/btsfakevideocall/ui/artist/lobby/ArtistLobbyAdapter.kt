/*
 * Shows artists in a RecyclerView, inflating one data-bound row per artist and binding it by
 * position from the artists list. Each bind sets the row's artist and wires the profile image to
 * open BiographyActivity, passing the artist and the rewarded-ads flag as extras, inside a
 * Firebase Performance trace.
 */
package com.tormerio.btsfakevideocall.ui.artist.lobby

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.tormerio.btsfakevideocall.databinding.ListItemArtistLobbyBinding
import com.tormerio.btsfakevideocall.model.ArtistApi
import com.tormerio.btsfakevideocall.ui.biography.BiographyActivity

import java.util.ArrayList

class ArtistLobbyAdapter(private val artists: ArrayList<ArtistApi>, private val hasSubscription: Boolean, private val isShowRewardedAdsBeforeArtist: Boolean, private val chatTrialAttemptThreshold: Int) : RecyclerView.Adapter<ArtistLobbyAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ListItemArtistLobbyBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(artist: ArtistApi) {
            binding.artist = artist
            // Setting a listener replaces the previous one, so a recycled holder opens the artist
            // captured at its latest bind.
            binding.buttonProfileImage.setOnClickListener { _ ->

                val customTracer = Firebase.performance.newTrace("btnProfile")
                customTracer.start()

                val context = itemView.context
                val intent = Intent(context, BiographyActivity::class.java)
                intent.putExtra("artist", artist)
                intent.putExtra("isShowRewardedAdsBeforeArtist", isShowRewardedAdsBeforeArtist)
                itemView.context.startActivity(intent)

                // The trace ends once startActivity returns, so it times building and sending the
                // intent, not the biography screen loading.
                customTracer.stop()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ListItemArtistLobbyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return artists.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(artists[position])
    }
}
