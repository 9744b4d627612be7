// Stand-in for kotlinx-serialization's SerialDescriptor under the name some encoder methods give it.
package app.compat;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ElementDescriptor extends SerialDescriptor {
}
