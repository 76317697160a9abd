/*
 * Work time for each service type; with no @SerializedName, Gson matches JSON keys to property
 * names by default.
 */
package delivery3

data class TypedWorkTimeResponse(
    val delivery: WorkTimeSlot?,
    val pickUp: WorkTimeSlot?,
    val inRetailPoint: WorkTimeSlot?,
    val roomDelivery: WorkTimeSlot?
) {

    class WorkTimeSlot(val from: String?, val to: String?)
}
