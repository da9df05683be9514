package syrotec.mobi.gencat.cat.syrotec.controllers.settings

/**
 * Classe que retorna el path del webview segons el contingut i l'idioma
 */
class WebViewHelper(private val listaWebViews: HashMap<Int, HashMap<String, String>>) {

    public fun getWebView(index: Int, idioma: String): String?{
        // The double bang throws for an index that has not been registered; an unknown language
        // returns null.
        return listaWebViews[index]!![idioma]

    }

}
