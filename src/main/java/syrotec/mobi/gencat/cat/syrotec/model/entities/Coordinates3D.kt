/*
 * Holds three doubles; the constructor order is lon, alt, lat.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class Coordinates3D(val lon: Double, val alt: Double, val lat: Double)
