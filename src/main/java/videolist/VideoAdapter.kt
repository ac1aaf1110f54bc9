/*
 * Shows a fixed list of videos in a RecyclerView, one row per item with its name, and hands a
 * clicked row's item to the listener.
 */
package videolist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ixrobex.allefsousa.evrenor.R
import videoclick.VideoClickListener
import videos.VideoResultsItem

class VideoAdapter(private val videos: List<VideoResultsItem>, private val listener: VideoClickListener) :
    RecyclerView.Adapter<VideoAdapter.VideoHolder>() {

    class VideoHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false))

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        val video = videos[position]
        /**
         * A null name leaves the row's text empty.
         */
        holder.itemView.findViewById<TextView>(R.id.video_name).text = video.name
        /**
         * The click handler captures this row's item, so rebinding a recycled holder replaces it
         * with the new item.
         */
        holder.itemView.setOnClickListener { listener.onVideoClicked(video) }
    }

    override fun getItemCount() = videos.size
}
