/*
 * Carries a list of step IDs and a list of employee IDs as read-only properties.
 */
package app.download

class ApprovalIds(
    val stepIds: List<String>,
    val empIds: List<String>
)
