/*
 * Defines an interface with no members beyond those MessageLiteOrBuilder already requires.
 */
package app.proto.dispatch;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageView3 extends MessageLiteOrBuilder {}
