package schedule

/**
 * Posted on the EventBus after a shift-swap request was submitted, so the swap list reloads.
 */
class SchedulingRefreshEvent
