// Stand-in for the account SDK (a sign-in service, not rebuilt here). It hands out no credentials
// of its own: it calls back with what it holds, which is nothing unless a test's own call sets it.
package accountsdk.info.request

abstract class AccountInfroCallback {
    abstract fun jishuInfro(appkey: String?)
    abstract fun zijieInfro(ak: String?, sk: String?)
}

class AccountInfroRequest(
    val debug: Boolean,
    val company: String,
    val appSource: String,
    private val callback: AccountInfroCallback
) : Runnable {

    companion object {
        var appkey: String? = null
        var ak: String? = null
        var sk: String? = null
    }

    override fun run() {
        callback.jishuInfro(appkey)
        callback.zijieInfro(ak, sk)
    }
}
