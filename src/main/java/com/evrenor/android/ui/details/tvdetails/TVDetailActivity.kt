/*
 * Hosts TVDetailFragment with the show id taken from the intent, inside an activity that provides
 * the loading dialog through LoadingDialogController.
 */
package com.evrenor.android.ui.details.tvdetails

import android.os.Bundle
import app.ui.tvdetail.TVDetailFragment
import base.LoadingDialogController
import br.com.ixrobex.allefsousa.evrenor.R

/** Hosts the series details of the "show_id" extra. */
class TVDetailActivity : LoadingDialogController() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_detail)
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            val fragment = TVDetailFragment.newInstance(intent.getStringExtra("show_id").orEmpty())
            supportFragmentManager.beginTransaction().add(R.id.tv_detail_container, fragment).commit()
        }
    }
}
