// Stand-in for Urban Airship's NotificationInfo: a posted notification's message, id and tag.
package com.urbanairship.push

class NotificationInfo(val message: PushMessage, val notificationId: Int, val notificationTag: String?) {
    override fun toString(): String = "NotificationInfo(id=$notificationId, tag=$notificationTag, message=$message)"
}
