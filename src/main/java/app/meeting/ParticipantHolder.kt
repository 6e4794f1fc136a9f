/*
 * Keeps one shared holder, created on the first getInstance or obtainInstance call. Both calls
 * return that same object, so the two participant lists are shared by every caller.
 */
package app.meeting

import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean

/**
 * Cache of meeting participants.
 */
class ParticipantHolder {

    companion object {
        private var instance: ParticipantHolder? = null

        fun getInstance(): ParticipantHolder? {
            return obtainInstance()
        }

        fun obtainInstance(): ParticipantHolder? {
            if (instance == null) {
                instance = ParticipantHolder()
            }
            return instance
        }
    }

    /**
     * Both lists are public vars, so callers may either mutate them in place or replace them
     * outright.
     */
    var participants: ArrayList<ParticipantBean> = arrayListOf()
    var selectedParticipants: ArrayList<ParticipantBean> = arrayListOf()
}
