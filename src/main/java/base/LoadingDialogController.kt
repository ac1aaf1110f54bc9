/*
 * Gives each subclass one loading dialog, built on first use and reused across show and hide
 * calls. Hiding only dismisses it, so the next showLoading shows the same Dialog again.
 */
package base

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import br.com.ixrobex.allefsousa.evrenor.R

/** An activity with one loading dialog, shown while its screen's data loads. */
abstract class LoadingDialogController : AppCompatActivity() {
    var loadingDialog: Dialog? = null
        private set

    fun loadingDialog(): Dialog? = loadingDialog

    fun showLoading() {
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(R.layout.dialog_loading)
        }
        loadingDialog = dialog
        if (!dialog.isShowing && !isFinishing) dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
