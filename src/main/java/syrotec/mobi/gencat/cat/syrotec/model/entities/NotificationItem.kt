/*
 * Notification record whose txt and status can change, while id, date and the nullable tag stay
 * fixed.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class NotificationItem(var txt: String, val id: Int, val tag: String?, var status: Int, val date: String) {
}
