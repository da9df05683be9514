// Stand-in for Urban Airship's AirshipConfigOptions (the app only passes the default one along).
package com.urbanairship

class AirshipConfigOptions
