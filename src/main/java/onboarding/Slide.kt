/*
 * One onboarding page, described by Android resource ids.
 */
package onboarding

data class Slide(val titleRes: Int, val descriptionRes: Int, val imageRes: Int)
