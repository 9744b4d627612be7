// Stand-in for Kotlin's Function2 (SerialDescriptor, Integer) -> Boolean: ElementMarker's readIfAbsent.
package app.compat;

public interface ElementCallback extends kotlin.jvm.functions.Function2<kotlinx.serialization.descriptors.SerialDescriptor, Integer, Boolean> {
}
