/*
 * Closed set of navigation targets: one home object, or an id-named destination.
 */
package app.ui.destination

sealed class Destination{


    object HomeDestination : Destination()
    class NamedDestination(private val id: String): Destination()



}
