/*
 * The three states a Resource can report.
 */
package com.quanotix.redstorev2.api.data

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
