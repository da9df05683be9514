/*
 * Shows a detail screen for one pollutant, built from the Contaminant passed in the launching
 * Intent and the ContaminantResponse that onCreate finds for it by id. onCreate reads both and
 * then calls initResources, which sets the toolbar, the description text, the current-reading row
 * (via markState) and five legend rows. Each legend row pairs a fixed icon with a range string
 * built from the response's valorSeguretat and valorAlerta thresholds. The two nullable fields are
 * shared state that the range setters read with !!, so those setters must only run after onCreate
 * has assigned both. share captures the visible content as a screenshot and offers it through a
 * chooser.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.ActivityDetailContaminantBinding
import syrotec.mobi.gencat.cat.syrotec.model.entities.Contaminant
import syrotec.mobi.gencat.cat.syrotec.model.entities.ContaminantResponse
import syrotec.mobi.gencat.cat.syrotec.utils.ContaminantUtils
import syrotec.mobi.gencat.cat.syrotec.utils.ShareUtils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class ContaminantDetailActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any view is touched, so every method that uses it must run after
     * setContentView.
     */
    private lateinit var binding: ActivityDetailContaminantBinding

    /**
     * Threshold data matched to contaminantICQA by id; the range setters dereference it and its
     * thresholds with !!, so a failed lookup or a missing threshold throws when the legend is
     * built.
     */
    var contaminant: ContaminantResponse? = null
    /**
     * The pollutant handed in by the caller; markState also overwrites it, so later setters use
     * whatever markState last received.
     */
    var contaminantICQA: Contaminant? = null

    companion object {
        /**
         * Returns an explicit Intent with no extras; the caller must add a Serializable
         * Contaminant under the key "contaminant", because onCreate casts that extra to a non-null
         * type.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, ContaminantDetailActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailContaminantBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A non-null cast, so an absent extra or one of another type throws here, before the
        // layout is filled.
        contaminantICQA = intent?.getSerializableExtra("contaminant") as Contaminant
        // Searches the full list from ContaminantUtils.getAll for the entry whose id matches the
        // passed pollutant.
        contaminant = ContaminantUtils.getContaminantResponseById(contaminantICQA!!.id, ContaminantUtils.getAll())
        // Hides the support action bar; the title and back arrow are set on the binding's own
        // toolbar view, detailContaminantT.
        showToolbar(false)

        initResources()
    }

    fun initResources() {
        // onCreate's cast already makes this non-null, but the check keeps a direct call from
        // elsewhere from dereferencing null.
        if (contaminantICQA != null) {
            // Html.fromHtml renders the markup returned by getValueWithSubIndexToHtml as styled
            // text instead of showing the raw tags.
            binding.detailContaminantT.title =
                Html.fromHtml(getString(R.string.indicators_header_title) + " " + contaminantICQA!!.getValueWithSubIndexToHtml())
            enableUpNavigation(true)
            binding.detailContaminantT.setNavigationIcon(R.drawable.ic_arrow_back)
            // Back on the custom toolbar behaves like the system back button.
            binding.detailContaminantT.setNavigationOnClickListener {
                onBackPressed()
            }
            setContaminantText(contaminantICQA!!)
            binding.detailContaminantTitle.text =
                Html.fromHtml(
                    getString(R.string.indicators_title) +
                            " " +
                            contaminantICQA!!.getValueWithSubIndexToHtml() +
                            "?"
                )
            // Fills the current-reading row from the passed pollutant; the title argument is null
            // here.
            markState(contaminantICQA!!, null)

            // Legend icons are fixed per row and do not depend on the pollutant's current quality.
            markGoodAir(binding.componentContaminantImageGood)
            markMediumAir(binding.componentContaminantImageMedium)
            markBadAir(binding.componentContaminantImageBad)
            markNotAvailable(binding.componentContaminantImageNoDisponible)
            markNoMeasurement(binding.componentContaminantImageNoMesura)


            // Example with valorSeguretat 40, valorAlerta 100 and um "µg/m3": the good row reads
            // "0-40 µg/m3", the regular row "40-100 µg/m3" and the bad row "> 100 µg/m3".
            setContaminantGood(
                binding.componentContaminantTitleGood,
                binding.componentContaminantUnitGood
            )
            setTitle(binding.componentContaminantTextGood, getString(R.string.quality_goog_title_maj))
            setContaminantRegular(
                binding.componentContaminantTitleMedium,
                binding.componentContaminantUnitMedium
            )
            setTitle(binding.componentContaminantTextMedium, getString(R.string.quality_regular_title_maj))

            setContaminantBad(
                binding.componentContaminantTitleBad,
                binding.componentContaminantUnitBad
            )
            setTitle(binding.componentContaminantTextBad, getString(R.string.quality_bad_title_maj))
            // The not-available and not-measured rows both show only a dash before the unit, since
            // no threshold applies to them.
            setContaminantNoData(
                binding.componentContaminantTitleNoDisponible,
                binding.componentContaminantUnitNoDisponible
            )
            setTitle(
                binding.componentContaminantTextNoDisponible,
                getString(R.string.quality_not_available_title_maj)
            )
            setContaminantNoData(
                binding.componentContaminantTitleNoMesura,
                binding.componentContaminantUnitNoMesura
            )
            setTitle(binding.componentContaminantTextNoMesura, getString(R.string.quality_not_measured_title_maj))
        }
    }

    fun setContaminantGood(componentContaminantNameTv: TextView ,
                                   componentContaminantStValueUnitTv: TextView ) {
        componentContaminantNameTv.text = Html.fromHtml(contaminantICQA!!.getValueWithSubIndexToHtml())
        // Range from zero up to the safety threshold, followed by the unit.
        componentContaminantStValueUnitTv.text = "0-${contaminant!!.valorSeguretat!!} ${contaminantICQA!!.um}"
    }

    fun setContaminantRegular(componentContaminantNameTv: TextView ,
                                   componentContaminantStValueUnitTv: TextView ) {
        componentContaminantNameTv.text = Html.fromHtml(contaminantICQA!!.getValueWithSubIndexToHtml())
        // The regular band runs from the safety threshold to the alert threshold, so both values
        // must be present.
        componentContaminantStValueUnitTv.text = "${contaminant!!.valorSeguretat!!}-${contaminant!!.valorAlerta!!} ${contaminantICQA!!.um}"
    }

    fun setContaminantBad(componentContaminantNameTv: TextView ,
                                      componentContaminantStValueUnitTv: TextView ) {
        componentContaminantNameTv.text = Html.fromHtml(contaminantICQA!!.getValueWithSubIndexToHtml())
        // Anything above the alert threshold counts as bad.
        componentContaminantStValueUnitTv.text = "> ${contaminant!!.valorAlerta!!} ${contaminantICQA!!.um}"
    }

    fun setContaminantNoData(componentContaminantNameTv: TextView ,
                                   componentContaminantStValueUnitTv: TextView ) {
        componentContaminantNameTv.text = Html.fromHtml(contaminantICQA!!.getValueWithSubIndexToHtml())
        componentContaminantStValueUnitTv.text = "- ${contaminantICQA!!.um}"
    }

    /**
     * Sets the view visible as well as setting its text, so the label shows whatever visibility
     * the layout gives it.
     */
    fun setTitle(componentContaminantText: TextView, text: String) {
        componentContaminantText.visibility = View.VISIBLE
        componentContaminantText.text = text
    }

    fun markGoodAir(componentContaminantCM: ImageView) {
        componentContaminantCM.setImageResource(R.mipmap.icon_indicador_bona)
    }

    fun markMediumAir(componentContaminantCM: ImageView) {
        componentContaminantCM.setImageResource(R.mipmap.icon_indicador_regular)
    }

    fun markBadAir(componentContaminantCM: ImageView) {
        componentContaminantCM.setImageResource(R.mipmap.icon_indicador_pobre)
    }

    fun markNotAvailable(componentContaminantCM: ImageView) {
        componentContaminantCM.setImageResource(R.mipmap.icon_indicador_no_disponible)
    }

    fun markNoMeasurement(componentContaminantCM: ImageView) {
        componentContaminantCM.setImageResource(R.mipmap.icon_indicador_no_mesura)
    }

    /**
     * Picks the status icon by comparing qualitat with the Contaminant quality constants in order.
     * A null value, an empty string and QUALITY_NO_MEASUREMENT all give the no-measurement icon.
     * Any other unmatched value leaves the icon as it was. The method also replaces
     * contaminantICQA, which changes what later calls to the range setters display.
     */
    fun markState(contaminant: Contaminant, titleIfIsNull: String?) {
        this.contaminantICQA = contaminant
        binding.componentContaminantTitleTv.text = Html.fromHtml(contaminant.getValueWithSubIndexToHtml())
        binding.componentContaminantUnitTv.text = contaminant.um
        // Shows valor exactly as given, with no formatting or unit conversion.
        binding.componentContaminantValueTv.text =
            contaminant.valor

        if (contaminant.qualitat == null) {
            binding.componentContaminantCM.setImageResource(R.mipmap.icon_indicador_no_mesura)

        } else if (contaminant.qualitat == Contaminant.QUALITY_UNAVAILABLE) {
            binding.componentContaminantCM.setImageResource(R.mipmap.icon_indicador_no_disponible)

        } else if (contaminant.qualitat == Contaminant.QUALITY_NO_MEASUREMENT) {
            binding.componentContaminantCM.setImageResource(R.mipmap.icon_indicador_no_mesura)

        } else if (contaminant.qualitat == Contaminant.QUALITY_GOOD) {
            binding.componentContaminantCM.setImageResource(R.mipmap.icon_indicador_bona)

        } else if (contaminant.qualitat == Contaminant.QUALITY_REGULAR) {
            binding.componentContaminantCM.setImageResource(R.mipmap.icon_indicador_regular)

        } else if (contaminant.qualitat == Contaminant.QUALITY_BAD) {
            binding.componentContaminantCM.setImageResource(R.mipmap.icon_indicador_pobre)

        } else if (contaminant.qualitat == "") {
            binding.componentContaminantCM.setImageResource(R.mipmap.icon_indicador_no_mesura)
        }
    }

    /**
     * Chooses the description string by matching abbr against the Contaminant abbreviation
     * constants; an abbreviation that matches none leaves the text as the layout set it.
     */
    private fun setContaminantText(contaminant: Contaminant) {
        if (contaminant.abbr == Contaminant.ABBR_C6H6) {
            binding.detailContaminantText.text = getString(R.string.description_c6h6)
        } else if (contaminant.abbr == Contaminant.ABBR_NO2) {
            binding.detailContaminantText.text = getString(R.string.description_no2)
        } else if (contaminant.abbr == Contaminant.ABBR_SO2) {
            binding.detailContaminantText.text = getString(R.string.description_so2)
        } else if (contaminant.abbr == Contaminant.ABBR_CO) {
            binding.detailContaminantText.text = getString(R.string.description_co)
        } else if (contaminant.abbr == Contaminant.ABBR_O3) {
            binding.detailContaminantText.text = getString(R.string.description_o3)
        } else if (contaminant.abbr == Contaminant.ABBR_PM10) {
            binding.detailContaminantText.text = getString(R.string.description_pm10)
        } else if (contaminant.abbr == Contaminant.ABBR_H2S) {
            binding.detailContaminantText.text = getString(R.string.description_h2s)
        } else if (contaminant.abbr == Contaminant.ABBR_HCL) {
            binding.detailContaminantText.text = getString(R.string.description_hcl)
        } else if (contaminant.abbr == Contaminant.ABBR_CL2) {
            binding.detailContaminantText.text = getString(R.string.description_cl)
        } else if (contaminant.abbr == Contaminant.ABBR_PM25) {
            binding.detailContaminantText.text = getString(R.string.description_pm25)
        }
    }

    protected fun enableUpNavigation(enable: Boolean) {
        // A safe call, so the call does nothing when the theme provides no action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(enable)
    }

    /**
     * Unlike enableUpNavigation, this uses !!, so it throws if the activity has no support action
     * bar.
     */
    fun showToolbar(show: Boolean) {
        if (show) {
            supportActionBar!!.show()
        } else {
            supportActionBar!!.hide()
        }
    }

    fun share(context: Context) {
        // android.R.id.content is the container holding the activity's layout, so the screenshot
        // covers the screen content without the window decorations.
        val content: View = window.decorView.findViewById(android.R.id.content)
        // ShareUtils builds the Intent that is handed to the chooser below, with a fixed literal
        // chooser title.
        val screenShot = ShareUtils.shareScreenShot(context, content)
        startActivity(
            Intent.createChooser(
                screenShot,
                "Title"
            )
        )
    }

}
