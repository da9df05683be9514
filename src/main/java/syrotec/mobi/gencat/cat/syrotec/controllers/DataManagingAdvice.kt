/*
 * Shows a full-screen notice about how the app handles data. On creation it inflates its view
 * binding, hides the action bar and titles the toolbar. It then places a DataManagingFragment into
 * the dataManagingFL container and wires the button that opens PresentationActivity.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.presentation.PresentationActivity
import syrotec.mobi.gencat.cat.syrotec.controllers.settings.DataManagingFragment
import syrotec.mobi.gencat.cat.syrotec.databinding.ActivityDataManagingAdviceBinding
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class DataManagingAdvice : AppCompatActivity() {
    /**
     * Activity class. Activity in charge of letting users know what data does this APP collect
     * and manage.
     * @createElements *fun onClickImplementation()
     * *fun getDataManagingFragment()
     * *override onCreate(savedInstanceState: Bundle?)
     */
    private lateinit var binding: ActivityDataManagingAdviceBinding
    /**
     * Lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataStorageManager: DataStorageManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDataManagingAdviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataStorageManager = DataStorageManager(this)

        // The non-null assertion throws NullPointerException if the activity's theme gives it no
        // action bar.
        supportActionBar!!.hide()

        binding.legalAdviseT.title = getString(R.string.data_managing_advice)

        getDataManagingFragment()
        onClickImplementation()
    }



    /**
     * Uses replace rather than add, so a fragment restored into dataManagingFL after recreation is
     * swapped for a fresh one instead of stacking.
     */
    private fun getDataManagingFragment() {
        val fragment: Fragment = DataManagingFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.dataManagingFL, fragment)
            .commit()
    }

    /**
     * Onclick() that open the Presentation activity.
     */
    fun onClickImplementation() {
        // Each tap starts another PresentationActivity, and this activity is not finished, so it
        // stays on the back stack.
        binding.activityLegalBt.setOnClickListener {
            startActivity(Intent(this, PresentationActivity::class.java))
        }
    }
}
