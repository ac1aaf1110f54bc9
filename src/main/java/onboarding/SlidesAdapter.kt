/*
 * Shows the onboarding slides as RecyclerView pages. Each page is inflated from item_slide through
 * the activity and filled from the slide at its position.
 */
package onboarding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ixrobex.allefsousa.evrenor.R

/** One page a slide: its title and description. */
class SlidesAdapter(private val activity: Activity, private val slides: List<Slide>) :
    RecyclerView.Adapter<SlidesAdapter.SlideHolder>() {

    class SlideHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlideHolder(activity.layoutInflater.inflate(R.layout.item_slide, parent, false))

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        /**
         * Views are looked up on every bind, since SlideHolder keeps no references to them.
         */
        holder.itemView.findViewById<TextView>(R.id.slide_title).setText(slides[position].titleRes)
        holder.itemView.findViewById<TextView>(R.id.slide_description).setText(slides[position].descriptionRes)
    }

    override fun getItemCount() = slides.size
}
