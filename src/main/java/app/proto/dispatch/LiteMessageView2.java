/*
 * Declares a memberless interface whose implementers must supply protobuf's MessageLiteOrBuilder
 * methods.
 */
package app.proto.dispatch;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageView2 extends MessageLiteOrBuilder {}
