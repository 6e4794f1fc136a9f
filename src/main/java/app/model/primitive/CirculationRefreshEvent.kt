package app.model.primitive

/** A circulation was read or changed; the circulation lists reload. */
class CirculationRefreshEvent
