/*
 * Adds extension helpers over the config beans. They filter example arts by style id, look up or
 * flatten roles across categories, and drop categories that have no roles. They also rewrite an
 * image URL's host and map roles and arts to drawable resource ids by name. Every helper is a pure
 * read: none of them changes the beans it receives.
 */
@file:JvmName("AssistantConfigKt")

package mivatia.ai.arch.net.bean

import android.content.Context

import res.ResourceUtils
import mivatia.ai.R

fun Role.compatExampleArts(): List<ExampleArt> {
    // A null list becomes empty; arts with a style_id outside 1..8, such as 0 or 9, are dropped.
    return more_example_art.orEmpty().filter { it.style_id in (1..8) }
}

/** The same filter for the app's role model: only arts with style_id 1 to 8. */
fun mivatia.ai.arch.net.role.RoleInfo.compatExampleArts(): List<mivatia.ai.arch.net.role.ExampleArt> {
    return exampleArts.filter { it.style_id in (1..8) }
}

fun AssistantConfig.findRoleById(roleId: Int): Role? {
    var role: Role? = null
    for (category in categories) {
        // Returns the first match in category order, or null when no category holds the id.
        role = category.roles.find { it.role_id == roleId }
        if (role != null) break
    }
    return role
}

fun AssistantConfig.getAllRoles(): List<Role> {
    // distinctBy keeps the first role seen for each role_id, so a role listed in two categories
    // appears once.
    return categories
        .flatMap { it.roles }
        .distinctBy { it.role_id }
}

// Points the image host at the test image host, keeping the query string.
fun String.testImageUrl(): String {
    val (base, query) = split("?").let { it[0] to it.getOrElse(1) { "" } }
    return base
        .replace(Regex("(http://)[^/]+"), "$1images-sandbox.example")
        .let { url -> if (query.isNotBlank()) "$url?$query" else url }
}

fun AssistantConfig.validCategories(): List<Category> {
    return categories.filter { it.roles.isNotEmpty() }
}

fun Category.visibleRoles(): List<Role> {
    // Roles whose android_min_version is above 15 are left out.
    return roles.filter { it.android_min_version <= 15 }
}

fun Role.avatarUrl(): String {
    return avatar
}

fun Role.backgroundImageUrl(): String {
    return background_image
}

fun Role.bgHolder(context: Context): Int {
    // A lookup result of 0 is treated as no match and falls back to the placeholder drawable.
    return ResourceUtils.getResId(context, "role_bg_$role_id")
        .takeIf { it != 0 }
        ?: R.drawable.bg_placeholder
}

fun ExampleArt.previewHolder(context: Context): Int {
    // Unlike bgHolder, this returns the raw lookup result with no fallback.
    return ResourceUtils.getResId(context, "idea_image$id")
}
