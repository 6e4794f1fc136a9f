/*
 * Keeps a history of server addresses in a database table and tracks which one is selected.
 * saveSelected clears the selected flag on every row and then marks a single address, so
 * getSelectedUrl, which reads the first selected row, returns the latest choice. getAddresses
 * lists the most recently used entries by udate. Each method gets the database helper itself, and
 * an SQLException is printed and turned into an empty result or false.
 */
package app.db

import android.content.Context
import app.config.AppDatabaseHelper
import com.valdavo.iofficemx.module.db.model.ServerAddress
import java.sql.SQLException
import java.util.ArrayList
import java.util.Calendar
import repository.ServerAddressRepository

/**
 * 地址
 */
class ServerAddressStore(val context: Context) : ServerAddressRepository {

    /**
     * Returns at most five rows, with the newest udate first; if the query throws, it returns an
     * empty list instead of null.
     */
    override fun getAddresses(): List<ServerAddress> {
        val helper = AppDatabaseHelper.getInstance(context)
        var list: MutableList<ServerAddress>? = null
        try {
            list = helper!!.serverAddressDao
                .queryBuilder()
                .orderBy("udate", false)
                .limit(5L)
                .query()
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        if (list == null) {
            list = ArrayList()
        }

        return list
    }

    override fun saveSelected(address: String, systemName: String): Boolean {
        val helper = AppDatabaseHelper.getInstance(context)
        try {
            val dao = helper!!.serverAddressDao
            val updateBuilder = dao.updateBuilder()
            // Clears the flag on every row first, so that after the lookup below only the address
            // handled in this call is marked selected.
            updateBuilder.updateColumnValue("selected", false)
            updateBuilder.update()
            val serverAddress = dao.queryBuilder().where().eq("address", address).queryForFirst()
            if (serverAddress == null) {
                val newAddress = ServerAddress(address, "", systemName)
                newAddress.isSelected = true
                dao.create(newAddress)
            } else {
                serverAddress.isSelected = true
                serverAddress.systemName = systemName
                // Refreshing udate moves a reused address to the top of getAddresses.
                serverAddress.udate = Calendar.getInstance().getTime()
                dao.update(serverAddress)
            }
            return true
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        }

    }

    override fun getSelectedUrl(): String {
        var url = ""
        val helper = AppDatabaseHelper.getInstance(context)
        try {
            val address = helper!!.serverAddressDao.queryBuilder().where()
                .eq("selected", true)
                .queryForFirst()
            if (address != null) {
                url = address.address
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url
                }
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        // An empty string means that no row is selected or that the query failed.
        return url
    }
}
