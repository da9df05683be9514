// Stand-in for Urban Airship's NotificationActionButtonInfo.
package com.urbanairship.push

class NotificationActionButtonInfo(val buttonId: String) {
    override fun toString(): String = "NotificationActionButtonInfo(buttonId=$buttonId)"
}
