package app.compat

import dralalio.launcher.backend.purchase.stripe.model.PurchaseResponse
import dralalio.launcher.niagarald.NiagaraSource

enum class PurchaseType { PRO_SUBSCRIPTION, PRO_LIFETIME }

class PurchaseData(val type: PurchaseType)

class PurchaseConfig(val credentials: Credentials) {
    class Credentials(val key: String)
}

/** The backend's purchase service: the user's session and the connection. */
class PurchaseService(val auth: NiagaraSource, val client: HttpClient)

typealias PurchaseResult = PurchaseResponse
