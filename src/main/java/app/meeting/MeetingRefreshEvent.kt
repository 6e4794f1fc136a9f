package app.meeting

/**
 * Posted on the EventBus after a meeting notice was sent or the meeting revoked.
 */
class MeetingRefreshEvent
