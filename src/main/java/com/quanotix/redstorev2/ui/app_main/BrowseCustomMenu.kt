package com.quanotix.redstorev2.ui.app_main

/**
 * A titled group of menu items, each paired with a callback; a MenuItem's toString yields its
 * private title.
 */
class BrowseCustomMenu(
    val title: String,
    val menuItems: List<MenuItem>
) {
    data class MenuItem(
        private val title: String,
        val handler: () -> Unit
    ) {
        override fun toString(): String {
            return title
        }
    }
}
