package api

import com.google.gson.annotations.SerializedName

/** One page of a TMDB list. */
data class ListResponse<T>(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("total_pages") val totalPages: Int? = null,
    @SerializedName("results") val results: ArrayList<T>? = null,
)
