/*
 * Declares an empty class with no constructor parameters, members or behaviour.
 */
package syrotec.mobi.gencat.cat.syrotec.component

class RecyclerAdapter
