/*
 * Pairs an optional category title with the list of Apps shown under it.
 */
package com.quanotix.redstorev2.model

import com.quanotix.redstorev2.api.model.Apps

class AppGroup (val categoryTitle: String?, val appList: List<Apps>)
