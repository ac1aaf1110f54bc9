/*
 * Names each tab from the TabType at its pager position.
 */
package br.com.ixrobex.allefsousa.evrenor.ui.home

import br.com.ixrobex.allefsousa.evrenor.model.TabType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal object TabConfigurator : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Throws when no TabType matches, so pages must not outnumber types.
        val type = TabType.fromPosition(position)!!
        tab.setText(type.titleRes)
    }
}
