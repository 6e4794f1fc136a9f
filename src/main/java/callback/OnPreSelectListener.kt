package callback

/**
 * Result of the next-step pre-selection dialogs: the chosen step ids and, per step, the receiver
 * ids joined with commas.
 */
interface OnPreSelectListener {
    fun onPreSelectSelected(stepIds: List<String>, receiverIds: List<String>)
}
