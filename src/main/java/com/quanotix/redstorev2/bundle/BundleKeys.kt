/*
 * Holds constant string keys, here APP_ITEM with the value "APP".
 */
package com.quanotix.redstorev2.bundle

object BundleKeys {
    const val APP_ITEM = "APP"
}
