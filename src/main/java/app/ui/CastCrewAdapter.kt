/*
 * Shows cast or crew credits as RecyclerView rows, all using one layout. The constructor's type
 * decides which credit list the untyped items are cast to. onCreateViewHolder does that cast and
 * stores the list, and bind later reads it, so a holder must be created before any bind runs. Each
 * row shows a name, a character or job line, and a picture when a profile path exists.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import args.create
import br.com.ixrobex.allefsousa.evrenor.R
import credits.CastItem
import credits.CrewItem
import helpers.ImageLoader
import model.CastCrewType

class CastCrewAdapter(
    private val items: List<Any>,
    private val type: CastCrewType,
) : RecyclerView.Adapter<CastCrewAdapter.CastCrewViewHolder>() {
    private lateinit var castList: List<CastItem>
    private lateinit var crewList: List<CrewItem>

    override fun onBindViewHolder(
        holder: CastCrewViewHolder,
        position: Int,
    ) = holder.bind(position)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CastCrewViewHolder =
        if (type == CastCrewType.CAST) {
            // This assignment fills the lateinit list that bind reads; reading it before any
            // holder is created would throw.
            castList = items as List<CastItem>
            CastCrewViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cast_crew, parent, false),
                type,
            )
        } else {
            crewList = items as List<CrewItem>
            CastCrewViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cast_crew, parent, false),
                type,
            )
        }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every position gets its own view type, e.g. row 3 has type 3, so a pooled holder is reused
     * only for the same row.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class CastCrewViewHolder(
        itemView: View,
        private val itemType: CastCrewType,
    ) : RecyclerView.ViewHolder(itemView) {
        private val castName: AppCompatTextView by create(R.id.cast_crew_name)
        private val castRole: AppCompatTextView by create(R.id.cast_crew_role)
        private val castImage: AppCompatImageView by create(R.id.cast_crew_image)

        fun bind(position: Int) {
            // Stays null unless the chosen credit has a profile path.
            var path: String? = null
            if (itemType == CastCrewType.CAST) {
                castList[position].let {
                    castName.text = it.name
                    castRole.text = it.character
                    path = it.profilePath
                }
            } else {
                crewList[position].let {
                    castName.text = it.name
                    castRole.text = it.job
                    path = it.profilePath
                }
            }
            // Only load a picture when the item has a profile image path
            path
                ?.let {
                    // Rows without a path skip this call, so their image view keeps whatever it
                    // already showed.
                    ImageLoader.load(castImage, it)
                }
        }
    }
}
