/*
 * Mutable holder for one push notice's fields; every field has a default, and pushNotification
 * defaults to true.
 */
package app.fcm

data class CommonData(
    var action: String = "",
    var from: String = "",
    var id: String = "",
    var title: String = "",
    var content: String = "",
    var icon: String = "",
    var pushNotification: Boolean = true
)
