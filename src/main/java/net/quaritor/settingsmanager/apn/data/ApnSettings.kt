package net.quaritor.settingsmanager.apn.data

import java.io.Serializable

/**
 * One APN as the agent's configureApn provider reports it. Serializable so ApnActivity can hand
 * it to AddApnsActivity as the "Data" extra.
 */
class ApnSettings : Serializable {
    var apnName: String? = null
    var apnType: String? = null
    var authType: Int = -1
    var displayName: String? = null
    var guid: String? = null
    var index: Int = -1
    var mcc: String? = null
    var mnc: String? = null
    var mdmId: Long = -1L
    var mmscServer: String? = null
    var mmsProxy: String? = null
    var mmsPort: String? = null
    var mvnoType: String? = null
    var mvnoMatchedData: String? = null
    var port: String? = null
    var proxy: String? = null
    var server: String? = null
    var user: String? = null
    var password: String? = null
    var isPreferred: Boolean = false
    var isManaged: Boolean = false
}
