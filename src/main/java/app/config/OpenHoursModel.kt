/*
 * Opening hours titled in Russian and English, where each interval pairs day labels in both
 * languages with a time string.
 */
package app.config

data class OpenHoursModel(
    val titleRu: String,
    val titleEng: String,
    val type: String,
    val workTimeIntervalModel: List<WorkTimeIntervalModel>,
) {
    data class WorkTimeIntervalModel(
        val daysRu: String,
        val daysEng: String,
        val time: String,
    )
}
