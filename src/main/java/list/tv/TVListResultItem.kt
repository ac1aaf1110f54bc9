package list.tv

import com.google.gson.annotations.SerializedName

/** A series as TMDB's lists and recommendations give it. */
data class TVListResultItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("original_name") val originalName: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,
    @SerializedName("first_air_date") val firstAirDate: String? = null,
)
