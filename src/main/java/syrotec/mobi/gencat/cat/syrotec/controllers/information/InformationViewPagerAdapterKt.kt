package syrotec.mobi.gencat.cat.syrotec.controllers.information
