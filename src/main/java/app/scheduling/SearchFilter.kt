package app.scheduling

/**
 * Every field defaults to an empty string, never null.
 */
class SearchFilter {
    var keyword: String = ""

    var startDate: String = ""

    var endDate: String = ""

    var type: String = ""

    var code: String = ""

    var department: String = ""

    var location: String = ""
}
