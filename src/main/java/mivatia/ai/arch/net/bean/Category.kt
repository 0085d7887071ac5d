/*
 * Defines a Parcelable group of roles with an id and a display name.
 */
package mivatia.ai.arch.net.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val category_id: Int,
    val category_name: String,
    val roles: List<Role>,
) : Parcelable
