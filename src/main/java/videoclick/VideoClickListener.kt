/*
 * Callback that receives the video item a user clicked.
 */
package videoclick

import videos.VideoResultsItem

interface VideoClickListener {
    fun onVideoClicked(videoResultsItem: VideoResultsItem)
}
