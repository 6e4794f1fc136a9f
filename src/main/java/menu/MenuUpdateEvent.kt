package menu

/** The home menu changed; the desktop rebuilds its options menu. */
class MenuUpdateEvent
