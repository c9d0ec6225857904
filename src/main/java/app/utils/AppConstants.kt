/*
 * Holds the dashboard's page keys as strings, in tab order. instance gives Java a field that holds
 * the object itself.
 */
package app.utils

/**
 * The dashboard's pages: entry 0 is Home, which has no category of its own; entries 1 to 8 are
 * the categories of the other tabs, the first eight topics of the drawer.
 */
object AppConstants {
    @JvmField
    val instance = this

    @JvmField
    val categories = listOf("home", "159", "158", "2", "179", "5", "41146", "691", "6")
}
