// Stand-in for firebase-encoders' Protobuf.IntEncoding: how a protobuf integer field is written.
package app.compat;

public enum EncodingStrategy {
    DEFAULT, SIGNED, FIXED
}
