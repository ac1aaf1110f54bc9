/*
 * Gson models of a videos response: an id and a list of video items, each with id, key, name and
 * type.
 */
package videos

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so a key missing from the JSON stays null.
 */
data class VideoResultsItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
)

data class VideoResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("results") val results: List<VideoResultsItem>? = null,
)
