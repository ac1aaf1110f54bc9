/*
 * Gson model of one film's TMDB details.
 */
package br.com.ixrobex.allefsousa.evrenor.data.model.details

import com.google.gson.annotations.SerializedName
import model.Genre

/**
 * Every field is nullable with a default, so a key missing from the JSON leaves null instead of
 * failing; releaseDate stays the raw string from the response.
 */
data class MovieDetails(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("genres") val genres: List<Genre>? = null,
)
