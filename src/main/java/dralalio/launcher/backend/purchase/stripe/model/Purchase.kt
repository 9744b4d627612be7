/*
 * Checkout messages with their serializers. A PurchaseRequest is written as one field, type, and
 * never read back; a PurchaseResponse is written and read as type, paid and status. Each
 * serializer is the companion object itself, returned by serializer(), and the element order in
 * its descriptor fixes the indices that serialize and deserialize use.
 */
package dralalio.launcher.backend.purchase.stripe.model

import app.compat.PurchaseData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

// The serializers are written out, as the serialization compiler plugin would make them.

/** A checkout request: the kind of purchase. */
class PurchaseRequest(val data: PurchaseData) {
    companion object : KSerializer<PurchaseRequest> {
        fun serializer(): KSerializer<PurchaseRequest> = this

        /**
         * Element index 0 is named "type", which is the key the encoded request carries.
         */
        override val descriptor = buildClassSerialDescriptor("PurchaseRequest") { element<String>("type") }

        /**
         * Only data.type's name goes out; nothing else in data is encoded.
         */
        override fun serialize(encoder: Encoder, value: PurchaseRequest) =
            encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.data.type.name) }

        /**
         * Requests are only encoded; decoding one always throws.
         */
        override fun deserialize(decoder: Decoder): PurchaseRequest = throw SerializationException("only sent")
    }
}

/** The checkout's answer: whether the purchase is paid. */
class PurchaseResponse(val type: String, val paid: Boolean, val status: String) {
    companion object : KSerializer<PurchaseResponse> {
        fun serializer(): KSerializer<PurchaseResponse> = this

        /**
         * The order here gives type index 0, paid 1 and status 2, matching the index arguments
         * below.
         */
        override val descriptor = buildClassSerialDescriptor("PurchaseResponse") {
            element<String>("type")
            element<Boolean>("paid")
            element<String>("status")
        }

        override fun serialize(encoder: Encoder, value: PurchaseResponse) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.type)
            encodeBooleanElement(descriptor, 1, value.paid)
            encodeStringElement(descriptor, 2, value.status)
        }

        /**
         * Elements may arrive in any order, and a missing one keeps its default: an input with
         * only paid true gives PurchaseResponse("", true, "").
         */
        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            var type = ""
            var paid = false
            var status = ""
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> type = decodeStringElement(descriptor, 0)
                    1 -> paid = decodeBooleanElement(descriptor, 1)
                    2 -> status = decodeStringElement(descriptor, 2)
                    // DECODE_DONE ends the loop; any other index not handled above throws
                    // SerializationException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("unknown element $index")
                }
            }
            PurchaseResponse(type, paid, status)
        }
    }
}
