package model

import com.google.gson.annotations.SerializedName

/** A film as TMDB's lists, searches and recommendations give it. */
data class Movie(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("original_title") val originalTitle: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("original_name") val originalName: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("vote_average") val rating: Double? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
)
