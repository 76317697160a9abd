/*
 * Carries one news item whose properties Gson fills from the JSON keys named in each
 * SerializedName annotation, with title and content defaulting to empty strings and the other
 * fields to null.
 */
package app.newsmodel

import com.google.gson.annotations.SerializedName

data class NewsItemResponse(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("content")
    val content: String = "",

    @SerializedName("retailNetworkId")
    val retailNetworkId: Int? = null,

    @SerializedName("points")
    val points: List<String>? = null,

    @SerializedName("images")
    val images: List<String>? = null,

    @SerializedName("priority")
    val priority: Int? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("thumbImg")
    val thumbImg: String? = null

) {
    /**
     * Builds the text by hand so some labels differ from the property names: retailNetworkId
     * prints as networkId and thumbImg as thumbnail.
     */
    override fun toString(): String {
        return "NewsItemResponse(" +
                "title=$title, " +
                "content=$content, " +
                "networkId=$retailNetworkId, " +
                "points=$points, " +
                "images=$images, " +
                "priority=$priority, " +
                "type=$type, " +
                "thumbnail=$thumbImg" +
                ")"
    }
}
