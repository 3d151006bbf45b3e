/*
 * Declares an empty interface that only inherits protobuf's MessageLiteOrBuilder methods, adding
 * none.
 */
package app.proto.dispatch;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageView1 extends MessageLiteOrBuilder {}
