package app.download

/** A flow template was set as common or not; the template lists reload. */
class FlowTemplateSavedEvent

/** The draft box changed; its list reloads. */
class DraftBoxEvent
