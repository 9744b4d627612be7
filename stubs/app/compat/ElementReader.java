// Stand-in for the readIfAbsent callback under the name DescriptorBitSet's constructor takes: the same as ElementCallback.
package app.compat;

public interface ElementReader extends ElementCallback {
}
