package syrotec.mobi.gencat.cat.syrotec.model.entities

//Main class
class ICQAStateDTO(
    val type: String,
    val fecha: String,
    val features: List<Feature>
)
