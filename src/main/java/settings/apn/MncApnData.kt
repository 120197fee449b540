package settings.apn

/**
 * One mobile network of the mncjson list: the MCC it belongs to, its MNC and operator name.
 */
class MncApnData {
    var mcc: String = ""
    var mnc: String = ""
    var operatorName: String = ""
}
