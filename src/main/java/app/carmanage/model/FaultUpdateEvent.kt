package app.carmanage.model

/**
 * Posted on the EventBus after a car fault was saved, so fault lists reload.
 */
class FaultUpdateEvent
