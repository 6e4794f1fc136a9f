package app.flow3

import callbacks.SelectCallbacks

/**
 * Declares no members of its own; all behaviour comes from SelectCallbacks.
 */
class FlowBridge : SelectCallbacks()
