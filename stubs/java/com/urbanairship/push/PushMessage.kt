// Stand-in for Urban Airship's PushMessage: a push with its alert text.
package com.urbanairship.push

class PushMessage(val alert: String?) {
    override fun toString(): String = "PushMessage(alert=$alert)"
}
