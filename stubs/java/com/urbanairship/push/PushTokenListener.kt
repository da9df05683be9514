// Stand-in for Urban Airship's PushTokenListener.
package com.urbanairship.push

interface PushTokenListener {
    fun onPushTokenUpdated(token: String)
}
