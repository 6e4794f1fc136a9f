package voice

/**
 * Posted on the event bus when a conversation message is long-pressed; the helper screen copies
 * its text.
 */
class MessageLongClickEvent(val message: VoiceSession)
