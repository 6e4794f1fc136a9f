package items

/** A section's button: its text and background drawable. */
class ButtonViewModel(val text: String, val background: Int)

/** A section's title: its text and text color resource. */
class TitleTextItem(val title: String, val color: Int)
