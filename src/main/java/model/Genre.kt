/*
 * Gson model of a TMDB genre, holding its numeric id and name.
 */
package model

import com.google.gson.annotations.SerializedName

data class Genre(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
)
