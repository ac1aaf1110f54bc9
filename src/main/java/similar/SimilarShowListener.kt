/*
 * Callback that receives the string id of a clicked similar show.
 */
package similar

interface SimilarShowListener {
    fun onSimilarClicked(id: String)
}
