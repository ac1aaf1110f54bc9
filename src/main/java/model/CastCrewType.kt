/*
 * Tells CastCrewAdapter whether its list holds cast or crew.
 */
package model

enum class CastCrewType { CAST, CREW }
