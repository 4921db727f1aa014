/*
 * Callback for a click on content, given the shown list of strings and the clicked position.
 */
package com.quanotix.redstorev2.listener

interface MyEventListener {
    fun onEventContentClick(data: List<String>, position: Int)
}
