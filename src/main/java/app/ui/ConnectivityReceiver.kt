/*
 * On each broadcast it reads the capabilities of the currently active network and tells a single
 * listener whether that network can reach the internet. The listener lives in the companion
 * object, so it is shared by every receiver instance; passing null to setListener stops the
 * reports.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityReceiver : BroadcastReceiver() {
    companion object {
        private var listener: SwitchListener? = null

        fun setListener(switchListener: SwitchListener?) {
            listener = switchListener
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network, or no capabilities for it, the result is false.
        val isInternetConnected = activeNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        listener?.onToggled(isInternetConnected)
    }
}
