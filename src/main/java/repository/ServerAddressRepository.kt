package repository

import com.valdavo.iofficemx.module.db.model.ServerAddress

/**
 * Server addresses the user has signed in to (app.db.ServerAddressStore).
 */
interface ServerAddressRepository {
    fun getAddresses(): List<ServerAddress>
    fun saveSelected(address: String, systemName: String): Boolean
    fun getSelectedUrl(): String
}
