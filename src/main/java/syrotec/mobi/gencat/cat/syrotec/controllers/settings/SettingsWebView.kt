/*
 * Shows one local web page under a toolbar. The launching intent supplies the title in
 * "toolbarTitle" and the URL in "path", and both the toolbar arrow and the up action go back
 * through onBackPressed.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.settings

import syrotec.mobi.gencat.cat.syrotec.R

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

class SettingsWebView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_web_view)

        // The non-null assertion throws if the theme provides no action bar; hiding it leaves the
        // layout's toolbar as the only bar.
        supportActionBar!!.hide()

        val toolbar: Toolbar = findViewById(R.id.toolbar)

        toolbar.title = intent.getStringExtra("toolbarTitle")

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }


        val wv = findViewById<WebView>(R.id.webview)

        val path = intent.getStringExtra("path")
        // Without a path extra nothing is loaded and the web view stays blank.
        if(path != null){
            wv.loadUrl(path)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Per la fletxa de tornada enrere
        onBackPressed()
        return true
    }

}
