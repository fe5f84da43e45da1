/*
 * Holds one shared DopamItemModel; onDestroy resets it to null.
 */
package com.elririx.view.ui.fragment.datamodel

import com.elririx.view.component.dopamList.DopamItemModel

object DopamDataModel {
    var dopamItemModel: DopamItemModel? = null

    fun onDestroy() {
        dopamItemModel = null
    }
}
