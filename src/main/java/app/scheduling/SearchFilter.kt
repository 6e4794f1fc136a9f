package app.scheduling

/**
 * One rota row: the shift labels of each weekday. Every field defaults to an empty string, never null.
 */
class SearchFilter {
    var monday: String = ""

    var tuesday: String = ""

    var wednesday: String = ""

    var thursday: String = ""

    var friday: String = ""

    var saturday: String = ""

    var sunday: String = ""
}
