package event

/**
 * EventBus messages shared by several screens. Marker events carry nothing; a subscriber of one
 * reacts to its type alone.
 */

/**
 * A typed flag: type 1 asks lists to refresh, type 2 asks a screen to close, each when value is
 * true.
 */
class EventMessage(val type: Int, val value: Boolean) {
    fun isRefresh() = type == 1 && value

    fun isFinish() = type == 2 && value

    val shouldRefresh: Boolean
        get() = isRefresh()
}

/** A named action, such as "refresh". */
class MessageEvent(val action: String = "")

/** The data behind the open screens changed; they reload. */
class RefreshEvent

/** A list's items were added or changed; the list reloads. */
class ListRefreshEvent

/** The password was changed; the screens of that flow close. */
class FinishEvent

/** A download finished. */
class DownloadEvent

/** A document was sent. */
class DocListRefreshEvent

/** A document draft was saved. */
class DraftListRefreshEvent

/** The attachments of a form finished uploading. */
class UploadFinishedEvent

/** The home module settings were saved. */
class SettingsChangedEvent

/** The user signed in. */
class LoginSuccessEvent
