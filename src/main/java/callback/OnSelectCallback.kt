package callback

/**
 * Marker for the callbacks a flow action hands to its selection step.
 */
interface OnSelectCallback
