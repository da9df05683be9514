/*
 * Groups four read-only lists; fontEmissio and grauUrbanitzacio share the FontEmissio type.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class ContaminantQueryResponse(val contaminants: List<ContaminantResponse>, val qualitats: List<Qualitat>, val fontEmissio: List<FontEmissio>, val grauUrbanitzacio: List<FontEmissio>)
