/*
 * Sends a checkout request for the held purchase data and returns the decoded response body. It
 * builds the path from the external-purchases and checkout segments, then pairs a fetched token
 * with the configured API key in the auth header.
 */
package app.compat

import dralalio.launcher.backend.purchase.stripe.model.PurchaseRequest
import dralalio.launcher.backend.purchase.stripe.model.PurchaseResponse

class SubmitPurchaseAction(
    private val service: PurchaseService,
    private val purchaseData: PurchaseData,
    private val config: PurchaseConfig,
) {
    suspend operator fun invoke(): PurchaseResult {
        val pathBuilder = IntentLauncher()
        PathBuilders.initialize(pathBuilder, true)
        pathBuilder.segment("external-purchases")
        pathBuilder.segment("checkout")
        val path = pathBuilder.build()

        // A token is fetched on every invocation before the request is built, so each header
        // carries whatever the auth service returns at that moment.
        val token = service.auth.fetchToken()
        val apiKey = config.credentials.key

        val request = RequestUtils.buildRequest(
            client = service.client,
            baseUrl = path,
            body = PurchaseRequest(purchaseData),
            bodySerializer = PurchaseRequest.serializer(),
            authHeader = AuthHeader(token = token, apiKey = apiKey)
        )

        val response = RequestUtils.execute(
            client = service.client,
            request = request,
            decoder = ResponseDecoder(PurchaseResponse.serializer())
        )

        return response.body
    }
}
