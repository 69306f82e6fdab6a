/*
 * Declares the parsing entry points that produce a MessageType value from several input forms:
 * w73, yg2, byte arrays (whole or with off and len), ByteBuffer and InputStream. Every form comes
 * in a pair, one plain and one taking an ov5 extensionRegistry as its last argument. Methods fall
 * into three groups, parseFrom, parsePartialFrom and the delimited variants, and every one of them
 * declares InvalidProtocolBufferException, so callers handle the same exception whichever input
 * they start from.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The type parameter fixes what every overload returns, so one implementation parses one message
 * type; nothing here says how input is read, which is left to implementers.
 */
public interface MessageParser<MessageType> {
  // -----------------------------------------------------------------
  // Single-part parsing.

  MessageType parseFrom(w73 data) throws InvalidProtocolBufferException;

  /**
   * The ov5 argument travels alongside the input in each paired form; no annotation here states
   * whether it may be null.
   */
  MessageType parseFrom(w73 data, ov5 extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parseFrom(yg2 data)
      throws InvalidProtocolBufferException;

  MessageType parseFrom(yg2 data,
                               ov5 extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parseFrom(byte[] data) throws InvalidProtocolBufferException;

  MessageType parseFrom(byte[] data,
                               ov5 extensionRegistry)
      throws InvalidProtocolBufferException;

  /**
   * off and len go with data as one unit; how they bound the read is decided by the
   * implementation, not by this interface.
   */
  MessageType parseFrom(byte[] data, int off, int len)
      throws InvalidProtocolBufferException;

  MessageType parseFrom(byte[] data, int off, int len,
                               ov5 extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException;

  MessageType parseFrom(ByteBuffer data,
                               ov5 extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parseFrom(InputStream input) throws InvalidProtocolBufferException;

  MessageType parseFrom(InputStream input,
                               ov5 extensionRegistry)
      throws InvalidProtocolBufferException;

  /**
   * The parsePartialFrom group accepts w73, yg2, byte arrays with or without off and len, and
   * InputStream, each with and without an ov5 registry.
   */
  MessageType parsePartialFrom(w73 data) throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(w73 data,
                                      ov5 extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(yg2 data)
      throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(yg2 data,
                                      ov5 extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(byte[] data)
      throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(byte[] data,
                                      ov5 extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(byte[] data,
                                      int off,
                                      int len)
      throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(byte[] data, int off, int len,
                               ov5 extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(InputStream input)
      throws InvalidProtocolBufferException;

  MessageType parsePartialFrom(InputStream input,
                                      ov5 extensionRegistry)
      throws InvalidProtocolBufferException;

  // -----------------------------------------------------------------
  // Delimited parsing.

  MessageType parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException;

  /**
   * Delimited parsing is offered for InputStream only, in plain and partial forms, each again with
   * an optional ov5 registry.
   */
  MessageType parseDelimitedFrom(InputStream input,
                                        ov5 extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parsePartialDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException;

  MessageType parsePartialDelimitedFrom(InputStream input,
                                               ov5 extensionRegistry)
      throws InvalidProtocolBufferException;
}
