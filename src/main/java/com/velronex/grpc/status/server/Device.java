package com.velronex.grpc.status.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class Device {

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  private Device() {}

  public interface InOutRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 userId = 1;</code>
     * @return The userId.
     */
    long getUserId();

    /**
     * <code>string companionAppId = 2;</code>
     * @return The companionAppId.
     */
    String getCompanionAppId();
    /**
     * <code>string companionAppId = 2;</code>
     * @return The bytes for companionAppId.
     */
    ByteString
        getCompanionAppIdBytes();
  }
  public static final class InOutRequest extends
      GeneratedMessageLite<
          InOutRequest, InOutRequest.Builder> implements
      InOutRequestOrBuilder {
    private InOutRequest() {
      companionAppId_ = "";
    }
    public static final int USERID_FIELD_NUMBER = 1;
    private long userId_;
    /**
     * <code>int64 userId = 1;</code>
     * @return The userId.
     */
    @Override
    public long getUserId() {
      return userId_;
    }
    /**
     * <code>int64 userId = 1;</code>
     * @param value The userId to set.
     */
    private void setUserId(long value) {
      
      userId_ = value;
    }
    /**
     * <code>int64 userId = 1;</code>
     */
    private void clearUserId() {
      
      userId_ = 0L;
    }

    public static final int COMPANIONAPPID_FIELD_NUMBER = 2;
    private String companionAppId_;
    /**
     * <code>string companionAppId = 2;</code>
     * @return The companionAppId.
     */
    @Override
    public String getCompanionAppId() {
      return companionAppId_;
    }
    /**
     * <code>string companionAppId = 2;</code>
     * @return The bytes for companionAppId.
     */
    @Override
    public ByteString
        getCompanionAppIdBytes() {
      return ByteString.copyFromUtf8(companionAppId_);
    }
    /**
     * <code>string companionAppId = 2;</code>
     * @param value The companionAppId to set.
     */
    private void setCompanionAppId(
        String value) {
      value.getClass();
  
      companionAppId_ = value;
    }
    /**
     * <code>string companionAppId = 2;</code>
     */
    private void clearCompanionAppId() {

      companionAppId_ = getDefaultInstance().getCompanionAppId();
    }
    /**
     * <code>string companionAppId = 2;</code>
     * @param value The bytes for companionAppId to set.
     */
    private void setCompanionAppIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      companionAppId_ = value.toStringUtf8();

    }

    public static InOutRequest parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static InOutRequest parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InOutRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static InOutRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InOutRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static InOutRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InOutRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static InOutRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InOutRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static InOutRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InOutRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static InOutRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(InOutRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new InOutRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "userId_",
              "companionAppId_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<InOutRequest> parser = PARSER;
          if (parser == null) {
            synchronized (InOutRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<InOutRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final InOutRequest DEFAULT_INSTANCE;
    static {
      InOutRequest defaultInstance = new InOutRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        InOutRequest.class, defaultInstance);
    }

    public static InOutRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<InOutRequest> PARSER;

    public static Parser<InOutRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          InOutRequest, Builder> implements
        InOutRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 userId = 1;</code>
       * @return The userId.
       */
      @Override
      public long getUserId() {
        return instance.getUserId();
      }
      /**
       * <code>int64 userId = 1;</code>
       * @param value The userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserId(long value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <code>int64 userId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      /**
       * <code>string companionAppId = 2;</code>
       * @return The companionAppId.
       */
      @Override
      public String getCompanionAppId() {
        return instance.getCompanionAppId();
      }
      /**
       * <code>string companionAppId = 2;</code>
       * @return The bytes for companionAppId.
       */
      @Override
      public ByteString
          getCompanionAppIdBytes() {
        return instance.getCompanionAppIdBytes();
      }
      /**
       * <code>string companionAppId = 2;</code>
       * @param value The companionAppId to set.
       * @return This builder for chaining.
       */
      public Builder setCompanionAppId(
          String value) {
        copyOnWrite();
        instance.setCompanionAppId(value);
        return this;
      }
      /**
       * <code>string companionAppId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCompanionAppId() {
        copyOnWrite();
        instance.clearCompanionAppId();
        return this;
      }
      /**
       * <code>string companionAppId = 2;</code>
       * @param value The bytes for companionAppId to set.
       * @return This builder for chaining.
       */
      public Builder setCompanionAppIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCompanionAppIdBytes(value);
        return this;
      }

    }

  }

  public enum PairingStatus
      implements Internal.EnumLite {
    /**
     * <code>None = 0;</code>
     */
    None(0),
    /**
     * <code>Success = 1;</code>
     */
    Success(1),
    /**
     * <code>Pending = 2;</code>
     */
    Pending(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>None = 0;</code>
     */
    public static final int None_VALUE = 0;
        /**
     * <code>Success = 1;</code>
     */
    public static final int Success_VALUE = 1;
        /**
     * <code>Pending = 2;</code>
     */
    public static final int Pending_VALUE = 2;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PairingStatus valueOf(int value) {
      return forNumber(value);
    }

    public static PairingStatus forNumber(int value) {
      switch (value) {
        case 0: return None;
        case 1: return Success;
        case 2: return Pending;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<PairingStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        PairingStatus> internalValueMap =
          new Internal.EnumLiteMap<PairingStatus>() {
            @Override
            public PairingStatus findValueByNumber(int number) {
              return PairingStatus.forNumber(number);
            }
          };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return PairingStatusVerifier.INSTANCE;
    }

    public static final class PairingStatusVerifier
        implements Internal.EnumVerifier { 
      static final Internal.EnumVerifier
          INSTANCE = new PairingStatusVerifier();
      @Override
      public boolean isInRange(int number) {
        return PairingStatus.forNumber(number) != null;
      }

      private PairingStatusVerifier() {}
    };

    private final int value;

    private PairingStatus(int value) {
      this.value = value;
    }

  }

  public interface PairingStatusResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 userId = 1;</code>
     * @return The userId.
     */
    long getUserId();

    /**
     * <code>string deviceId = 2;</code>
     * @return The deviceId.
     */
    String getDeviceId();
    /**
     * <code>string deviceId = 2;</code>
     * @return The bytes for deviceId.
     */
    ByteString
        getDeviceIdBytes();

    /**
     * <code>string companionAppId = 3;</code>
     * @return The companionAppId.
     */
    String getCompanionAppId();
    /**
     * <code>string companionAppId = 3;</code>
     * @return The bytes for companionAppId.
     */
    ByteString
        getCompanionAppIdBytes();

    /**
     * <code>PairingStatus pairingStatus = 4;</code>
     * @return The enum numeric value on the wire for pairingStatus.
     */
    int getPairingStatusValue();
    /**
     * <code>PairingStatus pairingStatus = 4;</code>
     * @return The pairingStatus.
     */
    PairingStatus getPairingStatus();

    /**
     * <code>int64 eventTimestamp = 5;</code>
     * @return The eventTimestamp.
     */
    long getEventTimestamp();

    /**
     * <code>string command = 6;</code>
     * @return The command.
     */
    String getCommand();
    /**
     * <code>string command = 6;</code>
     * @return The bytes for command.
     */
    ByteString
        getCommandBytes();
  }
  public static final class PairingStatusResponse extends
      GeneratedMessageLite<
          PairingStatusResponse, PairingStatusResponse.Builder> implements
      PairingStatusResponseOrBuilder {
    private PairingStatusResponse() {
      deviceId_ = "";
      companionAppId_ = "";
      pairingStatus_ = 0;
      command_ = "";
    }
    public static final int USERID_FIELD_NUMBER = 1;
    private long userId_;
    /**
     * <code>int64 userId = 1;</code>
     * @return The userId.
     */
    @Override
    public long getUserId() {
      return userId_;
    }
    /**
     * <code>int64 userId = 1;</code>
     * @param value The userId to set.
     */
    private void setUserId(long value) {
      
      userId_ = value;
    }
    /**
     * <code>int64 userId = 1;</code>
     */
    private void clearUserId() {
      
      userId_ = 0L;
    }

    public static final int DEVICEID_FIELD_NUMBER = 2;
    private String deviceId_;
    /**
     * <code>string deviceId = 2;</code>
     * @return The deviceId.
     */
    @Override
    public String getDeviceId() {
      return deviceId_;
    }
    /**
     * <code>string deviceId = 2;</code>
     * @return The bytes for deviceId.
     */
    @Override
    public ByteString
        getDeviceIdBytes() {
      return ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <code>string deviceId = 2;</code>
     * @param value The deviceId to set.
     */
    private void setDeviceId(
        String value) {
      value.getClass();
  
      deviceId_ = value;
    }
    /**
     * <code>string deviceId = 2;</code>
     */
    private void clearDeviceId() {

      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <code>string deviceId = 2;</code>
     * @param value The bytes for deviceId to set.
     */
    private void setDeviceIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();

    }

    public static final int COMPANIONAPPID_FIELD_NUMBER = 3;
    private String companionAppId_;
    /**
     * <code>string companionAppId = 3;</code>
     * @return The companionAppId.
     */
    @Override
    public String getCompanionAppId() {
      return companionAppId_;
    }
    /**
     * <code>string companionAppId = 3;</code>
     * @return The bytes for companionAppId.
     */
    @Override
    public ByteString
        getCompanionAppIdBytes() {
      return ByteString.copyFromUtf8(companionAppId_);
    }
    /**
     * <code>string companionAppId = 3;</code>
     * @param value The companionAppId to set.
     */
    private void setCompanionAppId(
        String value) {
      value.getClass();
  
      companionAppId_ = value;
    }
    /**
     * <code>string companionAppId = 3;</code>
     */
    private void clearCompanionAppId() {

      companionAppId_ = getDefaultInstance().getCompanionAppId();
    }
    /**
     * <code>string companionAppId = 3;</code>
     * @param value The bytes for companionAppId to set.
     */
    private void setCompanionAppIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      companionAppId_ = value.toStringUtf8();

    }

    public static final int PAIRINGSTATUS_FIELD_NUMBER = 4;
    private int pairingStatus_;
    /**
     * <code>PairingStatus pairingStatus = 4;</code>
     * @return The enum numeric value on the wire for pairingStatus.
     */
    @Override
    public int getPairingStatusValue() {
      return pairingStatus_;
    }
    /**
     * <code>PairingStatus pairingStatus = 4;</code>
     * @return The pairingStatus.
     */
    @Override
    public PairingStatus getPairingStatus() {
      PairingStatus result = PairingStatus.forNumber(pairingStatus_);
      return result == null ? PairingStatus.UNRECOGNIZED : result;
    }
    /**
     * <code>PairingStatus pairingStatus = 4;</code>
     * @param value The enum numeric value on the wire for pairingStatus to set.
     */
    private void setPairingStatusValue(int value) {
        pairingStatus_ = value;
    }
    /**
     * <code>PairingStatus pairingStatus = 4;</code>
     * @param value The pairingStatus to set.
     */
    private void setPairingStatus(
        PairingStatus value) {
      pairingStatus_ = value.getNumber();

    }
    /**
     * <code>PairingStatus pairingStatus = 4;</code>
     */
    private void clearPairingStatus() {

      pairingStatus_ = 0;
    }

    public static final int EVENTTIMESTAMP_FIELD_NUMBER = 5;
    private long eventTimestamp_;
    /**
     * <code>int64 eventTimestamp = 5;</code>
     * @return The eventTimestamp.
     */
    @Override
    public long getEventTimestamp() {
      return eventTimestamp_;
    }
    /**
     * <code>int64 eventTimestamp = 5;</code>
     * @param value The eventTimestamp to set.
     */
    private void setEventTimestamp(long value) {
      
      eventTimestamp_ = value;
    }
    /**
     * <code>int64 eventTimestamp = 5;</code>
     */
    private void clearEventTimestamp() {
      
      eventTimestamp_ = 0L;
    }

    public static final int COMMAND_FIELD_NUMBER = 6;
    private String command_;
    /**
     * <code>string command = 6;</code>
     * @return The command.
     */
    @Override
    public String getCommand() {
      return command_;
    }
    /**
     * <code>string command = 6;</code>
     * @return The bytes for command.
     */
    @Override
    public ByteString
        getCommandBytes() {
      return ByteString.copyFromUtf8(command_);
    }
    /**
     * <code>string command = 6;</code>
     * @param value The command to set.
     */
    private void setCommand(
        String value) {
      value.getClass();
  
      command_ = value;
    }
    /**
     * <code>string command = 6;</code>
     */
    private void clearCommand() {

      command_ = getDefaultInstance().getCommand();
    }
    /**
     * <code>string command = 6;</code>
     * @param value The bytes for command to set.
     */
    private void setCommandBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      command_ = value.toStringUtf8();

    }

    public static PairingStatusResponse parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static PairingStatusResponse parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PairingStatusResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static PairingStatusResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PairingStatusResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static PairingStatusResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PairingStatusResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static PairingStatusResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PairingStatusResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PairingStatusResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PairingStatusResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static PairingStatusResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PairingStatusResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PairingStatusResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "userId_",
              "deviceId_",
              "companionAppId_",
              "pairingStatus_",
              "eventTimestamp_",
              "command_",
            };
            String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002\u0208" +
                "\u0003\u0208\u0004\f\u0005\u0002\u0006\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PairingStatusResponse> parser = PARSER;
          if (parser == null) {
            synchronized (PairingStatusResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PairingStatusResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final PairingStatusResponse DEFAULT_INSTANCE;
    static {
      PairingStatusResponse defaultInstance = new PairingStatusResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        PairingStatusResponse.class, defaultInstance);
    }

    public static PairingStatusResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PairingStatusResponse> PARSER;

    public static Parser<PairingStatusResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PairingStatusResponse, Builder> implements
        PairingStatusResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 userId = 1;</code>
       * @return The userId.
       */
      @Override
      public long getUserId() {
        return instance.getUserId();
      }
      /**
       * <code>int64 userId = 1;</code>
       * @param value The userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserId(long value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <code>int64 userId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      /**
       * <code>string deviceId = 2;</code>
       * @return The deviceId.
       */
      @Override
      public String getDeviceId() {
        return instance.getDeviceId();
      }
      /**
       * <code>string deviceId = 2;</code>
       * @return The bytes for deviceId.
       */
      @Override
      public ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      /**
       * <code>string deviceId = 2;</code>
       * @param value The deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceId(
          String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      /**
       * <code>string deviceId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      /**
       * <code>string deviceId = 2;</code>
       * @param value The bytes for deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      /**
       * <code>string companionAppId = 3;</code>
       * @return The companionAppId.
       */
      @Override
      public String getCompanionAppId() {
        return instance.getCompanionAppId();
      }
      /**
       * <code>string companionAppId = 3;</code>
       * @return The bytes for companionAppId.
       */
      @Override
      public ByteString
          getCompanionAppIdBytes() {
        return instance.getCompanionAppIdBytes();
      }
      /**
       * <code>string companionAppId = 3;</code>
       * @param value The companionAppId to set.
       * @return This builder for chaining.
       */
      public Builder setCompanionAppId(
          String value) {
        copyOnWrite();
        instance.setCompanionAppId(value);
        return this;
      }
      /**
       * <code>string companionAppId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCompanionAppId() {
        copyOnWrite();
        instance.clearCompanionAppId();
        return this;
      }
      /**
       * <code>string companionAppId = 3;</code>
       * @param value The bytes for companionAppId to set.
       * @return This builder for chaining.
       */
      public Builder setCompanionAppIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCompanionAppIdBytes(value);
        return this;
      }

      /**
       * <code>PairingStatus pairingStatus = 4;</code>
       * @return The enum numeric value on the wire for pairingStatus.
       */
      @Override
      public int getPairingStatusValue() {
        return instance.getPairingStatusValue();
      }
      /**
       * <code>PairingStatus pairingStatus = 4;</code>
       * @param value The enum numeric value on the wire for pairingStatus to set.
       * @return This builder for chaining.
       */
      public Builder setPairingStatusValue(int value) {
        copyOnWrite();
        instance.setPairingStatusValue(value);
        return this;
      }
      /**
       * <code>PairingStatus pairingStatus = 4;</code>
       * @return The pairingStatus.
       */
      @Override
      public PairingStatus getPairingStatus() {
        return instance.getPairingStatus();
      }
      /**
       * <code>PairingStatus pairingStatus = 4;</code>
       * @param value The pairingStatus to set.
       * @return This builder for chaining.
       */
      public Builder setPairingStatus(PairingStatus value) {
        copyOnWrite();
        instance.setPairingStatus(value);
        return this;
      }
      /**
       * <code>PairingStatus pairingStatus = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPairingStatus() {
        copyOnWrite();
        instance.clearPairingStatus();
        return this;
      }

      /**
       * <code>int64 eventTimestamp = 5;</code>
       * @return The eventTimestamp.
       */
      @Override
      public long getEventTimestamp() {
        return instance.getEventTimestamp();
      }
      /**
       * <code>int64 eventTimestamp = 5;</code>
       * @param value The eventTimestamp to set.
       * @return This builder for chaining.
       */
      public Builder setEventTimestamp(long value) {
        copyOnWrite();
        instance.setEventTimestamp(value);
        return this;
      }
      /**
       * <code>int64 eventTimestamp = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearEventTimestamp() {
        copyOnWrite();
        instance.clearEventTimestamp();
        return this;
      }

      /**
       * <code>string command = 6;</code>
       * @return The command.
       */
      @Override
      public String getCommand() {
        return instance.getCommand();
      }
      /**
       * <code>string command = 6;</code>
       * @return The bytes for command.
       */
      @Override
      public ByteString
          getCommandBytes() {
        return instance.getCommandBytes();
      }
      /**
       * <code>string command = 6;</code>
       * @param value The command to set.
       * @return This builder for chaining.
       */
      public Builder setCommand(
          String value) {
        copyOnWrite();
        instance.setCommand(value);
        return this;
      }
      /**
       * <code>string command = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearCommand() {
        copyOnWrite();
        instance.clearCommand();
        return this;
      }
      /**
       * <code>string command = 6;</code>
       * @param value The bytes for command to set.
       * @return This builder for chaining.
       */
      public Builder setCommandBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCommandBytes(value);
        return this;
      }

    }

  }

  public interface DeviceStatusResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 userId = 1;</code>
     * @return The userId.
     */
    long getUserId();

    /**
     * <code>string deviceId = 2;</code>
     * @return The deviceId.
     */
    String getDeviceId();
    /**
     * <code>string deviceId = 2;</code>
     * @return The bytes for deviceId.
     */
    ByteString
        getDeviceIdBytes();

    /**
     * <code>string hexCommand = 3;</code>
     * @return The hexCommand.
     */
    String getHexCommand();
    /**
     * <code>string hexCommand = 3;</code>
     * @return The bytes for hexCommand.
     */
    ByteString
        getHexCommandBytes();

    /**
     * <code>int64 eventTimestamp = 4;</code>
     * @return The eventTimestamp.
     */
    long getEventTimestamp();

    /**
     * <code>string iotConnectionStatus = 5;</code>
     * @return The iotConnectionStatus.
     */
    String getIotConnectionStatus();
    /**
     * <code>string iotConnectionStatus = 5;</code>
     * @return The bytes for iotConnectionStatus.
     */
    ByteString
        getIotConnectionStatusBytes();

    /**
     * <code>string appConnectingId = 6;</code>
     * @return The appConnectingId.
     */
    String getAppConnectingId();
    /**
     * <code>string appConnectingId = 6;</code>
     * @return The bytes for appConnectingId.
     */
    ByteString
        getAppConnectingIdBytes();

    /**
     * <code>string extraInfo = 7;</code>
     * @return The extraInfo.
     */
    String getExtraInfo();
    /**
     * <code>string extraInfo = 7;</code>
     * @return The bytes for extraInfo.
     */
    ByteString
        getExtraInfoBytes();

    /**
     * <code>string deviceCustomName = 8;</code>
     * @return The deviceCustomName.
     */
    String getDeviceCustomName();
    /**
     * <code>string deviceCustomName = 8;</code>
     * @return The bytes for deviceCustomName.
     */
    ByteString
        getDeviceCustomNameBytes();
  }
  public static final class DeviceStatusResponse extends
      GeneratedMessageLite<
          DeviceStatusResponse, DeviceStatusResponse.Builder> implements
      DeviceStatusResponseOrBuilder {
    private DeviceStatusResponse() {
      deviceId_ = "";
      hexCommand_ = "";
      iotConnectionStatus_ = "";
      appConnectingId_ = "";
      extraInfo_ = "";
      deviceCustomName_ = "";
    }
    public static final int USERID_FIELD_NUMBER = 1;
    private long userId_;
    /**
     * <code>int64 userId = 1;</code>
     * @return The userId.
     */
    @Override
    public long getUserId() {
      return userId_;
    }
    /**
     * <code>int64 userId = 1;</code>
     * @param value The userId to set.
     */
    private void setUserId(long value) {
      
      userId_ = value;
    }
    /**
     * <code>int64 userId = 1;</code>
     */
    private void clearUserId() {
      
      userId_ = 0L;
    }

    public static final int DEVICEID_FIELD_NUMBER = 2;
    private String deviceId_;
    /**
     * <code>string deviceId = 2;</code>
     * @return The deviceId.
     */
    @Override
    public String getDeviceId() {
      return deviceId_;
    }
    /**
     * <code>string deviceId = 2;</code>
     * @return The bytes for deviceId.
     */
    @Override
    public ByteString
        getDeviceIdBytes() {
      return ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <code>string deviceId = 2;</code>
     * @param value The deviceId to set.
     */
    private void setDeviceId(
        String value) {
      value.getClass();
  
      deviceId_ = value;
    }
    /**
     * <code>string deviceId = 2;</code>
     */
    private void clearDeviceId() {

      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <code>string deviceId = 2;</code>
     * @param value The bytes for deviceId to set.
     */
    private void setDeviceIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();

    }

    public static final int HEXCOMMAND_FIELD_NUMBER = 3;
    private String hexCommand_;
    /**
     * <code>string hexCommand = 3;</code>
     * @return The hexCommand.
     */
    @Override
    public String getHexCommand() {
      return hexCommand_;
    }
    /**
     * <code>string hexCommand = 3;</code>
     * @return The bytes for hexCommand.
     */
    @Override
    public ByteString
        getHexCommandBytes() {
      return ByteString.copyFromUtf8(hexCommand_);
    }
    /**
     * <code>string hexCommand = 3;</code>
     * @param value The hexCommand to set.
     */
    private void setHexCommand(
        String value) {
      value.getClass();
  
      hexCommand_ = value;
    }
    /**
     * <code>string hexCommand = 3;</code>
     */
    private void clearHexCommand() {

      hexCommand_ = getDefaultInstance().getHexCommand();
    }
    /**
     * <code>string hexCommand = 3;</code>
     * @param value The bytes for hexCommand to set.
     */
    private void setHexCommandBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      hexCommand_ = value.toStringUtf8();

    }

    public static final int EVENTTIMESTAMP_FIELD_NUMBER = 4;
    private long eventTimestamp_;
    /**
     * <code>int64 eventTimestamp = 4;</code>
     * @return The eventTimestamp.
     */
    @Override
    public long getEventTimestamp() {
      return eventTimestamp_;
    }
    /**
     * <code>int64 eventTimestamp = 4;</code>
     * @param value The eventTimestamp to set.
     */
    private void setEventTimestamp(long value) {
      
      eventTimestamp_ = value;
    }
    /**
     * <code>int64 eventTimestamp = 4;</code>
     */
    private void clearEventTimestamp() {
      
      eventTimestamp_ = 0L;
    }

    public static final int IOTCONNECTIONSTATUS_FIELD_NUMBER = 5;
    private String iotConnectionStatus_;
    /**
     * <code>string iotConnectionStatus = 5;</code>
     * @return The iotConnectionStatus.
     */
    @Override
    public String getIotConnectionStatus() {
      return iotConnectionStatus_;
    }
    /**
     * <code>string iotConnectionStatus = 5;</code>
     * @return The bytes for iotConnectionStatus.
     */
    @Override
    public ByteString
        getIotConnectionStatusBytes() {
      return ByteString.copyFromUtf8(iotConnectionStatus_);
    }
    /**
     * <code>string iotConnectionStatus = 5;</code>
     * @param value The iotConnectionStatus to set.
     */
    private void setIotConnectionStatus(
        String value) {
      value.getClass();
  
      iotConnectionStatus_ = value;
    }
    /**
     * <code>string iotConnectionStatus = 5;</code>
     */
    private void clearIotConnectionStatus() {

      iotConnectionStatus_ = getDefaultInstance().getIotConnectionStatus();
    }
    /**
     * <code>string iotConnectionStatus = 5;</code>
     * @param value The bytes for iotConnectionStatus to set.
     */
    private void setIotConnectionStatusBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      iotConnectionStatus_ = value.toStringUtf8();

    }

    public static final int APPCONNECTINGID_FIELD_NUMBER = 6;
    private String appConnectingId_;
    /**
     * <code>string appConnectingId = 6;</code>
     * @return The appConnectingId.
     */
    @Override
    public String getAppConnectingId() {
      return appConnectingId_;
    }
    /**
     * <code>string appConnectingId = 6;</code>
     * @return The bytes for appConnectingId.
     */
    @Override
    public ByteString
        getAppConnectingIdBytes() {
      return ByteString.copyFromUtf8(appConnectingId_);
    }
    /**
     * <code>string appConnectingId = 6;</code>
     * @param value The appConnectingId to set.
     */
    private void setAppConnectingId(
        String value) {
      value.getClass();
  
      appConnectingId_ = value;
    }
    /**
     * <code>string appConnectingId = 6;</code>
     */
    private void clearAppConnectingId() {

      appConnectingId_ = getDefaultInstance().getAppConnectingId();
    }
    /**
     * <code>string appConnectingId = 6;</code>
     * @param value The bytes for appConnectingId to set.
     */
    private void setAppConnectingIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      appConnectingId_ = value.toStringUtf8();

    }

    public static final int EXTRAINFO_FIELD_NUMBER = 7;
    private String extraInfo_;
    /**
     * <code>string extraInfo = 7;</code>
     * @return The extraInfo.
     */
    @Override
    public String getExtraInfo() {
      return extraInfo_;
    }
    /**
     * <code>string extraInfo = 7;</code>
     * @return The bytes for extraInfo.
     */
    @Override
    public ByteString
        getExtraInfoBytes() {
      return ByteString.copyFromUtf8(extraInfo_);
    }
    /**
     * <code>string extraInfo = 7;</code>
     * @param value The extraInfo to set.
     */
    private void setExtraInfo(
        String value) {
      value.getClass();
  
      extraInfo_ = value;
    }
    /**
     * <code>string extraInfo = 7;</code>
     */
    private void clearExtraInfo() {

      extraInfo_ = getDefaultInstance().getExtraInfo();
    }
    /**
     * <code>string extraInfo = 7;</code>
     * @param value The bytes for extraInfo to set.
     */
    private void setExtraInfoBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      extraInfo_ = value.toStringUtf8();

    }

    public static final int DEVICECUSTOMNAME_FIELD_NUMBER = 8;
    private String deviceCustomName_;
    /**
     * <code>string deviceCustomName = 8;</code>
     * @return The deviceCustomName.
     */
    @Override
    public String getDeviceCustomName() {
      return deviceCustomName_;
    }
    /**
     * <code>string deviceCustomName = 8;</code>
     * @return The bytes for deviceCustomName.
     */
    @Override
    public ByteString
        getDeviceCustomNameBytes() {
      return ByteString.copyFromUtf8(deviceCustomName_);
    }
    /**
     * <code>string deviceCustomName = 8;</code>
     * @param value The deviceCustomName to set.
     */
    private void setDeviceCustomName(
        String value) {
      value.getClass();
  
      deviceCustomName_ = value;
    }
    /**
     * <code>string deviceCustomName = 8;</code>
     */
    private void clearDeviceCustomName() {

      deviceCustomName_ = getDefaultInstance().getDeviceCustomName();
    }
    /**
     * <code>string deviceCustomName = 8;</code>
     * @param value The bytes for deviceCustomName to set.
     */
    private void setDeviceCustomNameBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      deviceCustomName_ = value.toStringUtf8();

    }

    public static DeviceStatusResponse parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static DeviceStatusResponse parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceStatusResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static DeviceStatusResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceStatusResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static DeviceStatusResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceStatusResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static DeviceStatusResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceStatusResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceStatusResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceStatusResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static DeviceStatusResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DeviceStatusResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceStatusResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "userId_",
              "deviceId_",
              "hexCommand_",
              "eventTimestamp_",
              "iotConnectionStatus_",
              "appConnectingId_",
              "extraInfo_",
              "deviceCustomName_",
            };
            String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208" +
                "\u0004\u0002\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<DeviceStatusResponse> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceStatusResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DeviceStatusResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final DeviceStatusResponse DEFAULT_INSTANCE;
    static {
      DeviceStatusResponse defaultInstance = new DeviceStatusResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        DeviceStatusResponse.class, defaultInstance);
    }

    public static DeviceStatusResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceStatusResponse> PARSER;

    public static Parser<DeviceStatusResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          DeviceStatusResponse, Builder> implements
        DeviceStatusResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 userId = 1;</code>
       * @return The userId.
       */
      @Override
      public long getUserId() {
        return instance.getUserId();
      }
      /**
       * <code>int64 userId = 1;</code>
       * @param value The userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserId(long value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <code>int64 userId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      /**
       * <code>string deviceId = 2;</code>
       * @return The deviceId.
       */
      @Override
      public String getDeviceId() {
        return instance.getDeviceId();
      }
      /**
       * <code>string deviceId = 2;</code>
       * @return The bytes for deviceId.
       */
      @Override
      public ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      /**
       * <code>string deviceId = 2;</code>
       * @param value The deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceId(
          String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      /**
       * <code>string deviceId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      /**
       * <code>string deviceId = 2;</code>
       * @param value The bytes for deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      /**
       * <code>string hexCommand = 3;</code>
       * @return The hexCommand.
       */
      @Override
      public String getHexCommand() {
        return instance.getHexCommand();
      }
      /**
       * <code>string hexCommand = 3;</code>
       * @return The bytes for hexCommand.
       */
      @Override
      public ByteString
          getHexCommandBytes() {
        return instance.getHexCommandBytes();
      }
      /**
       * <code>string hexCommand = 3;</code>
       * @param value The hexCommand to set.
       * @return This builder for chaining.
       */
      public Builder setHexCommand(
          String value) {
        copyOnWrite();
        instance.setHexCommand(value);
        return this;
      }
      /**
       * <code>string hexCommand = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearHexCommand() {
        copyOnWrite();
        instance.clearHexCommand();
        return this;
      }
      /**
       * <code>string hexCommand = 3;</code>
       * @param value The bytes for hexCommand to set.
       * @return This builder for chaining.
       */
      public Builder setHexCommandBytes(
          ByteString value) {
        copyOnWrite();
        instance.setHexCommandBytes(value);
        return this;
      }

      /**
       * <code>int64 eventTimestamp = 4;</code>
       * @return The eventTimestamp.
       */
      @Override
      public long getEventTimestamp() {
        return instance.getEventTimestamp();
      }
      /**
       * <code>int64 eventTimestamp = 4;</code>
       * @param value The eventTimestamp to set.
       * @return This builder for chaining.
       */
      public Builder setEventTimestamp(long value) {
        copyOnWrite();
        instance.setEventTimestamp(value);
        return this;
      }
      /**
       * <code>int64 eventTimestamp = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearEventTimestamp() {
        copyOnWrite();
        instance.clearEventTimestamp();
        return this;
      }

      /**
       * <code>string iotConnectionStatus = 5;</code>
       * @return The iotConnectionStatus.
       */
      @Override
      public String getIotConnectionStatus() {
        return instance.getIotConnectionStatus();
      }
      /**
       * <code>string iotConnectionStatus = 5;</code>
       * @return The bytes for iotConnectionStatus.
       */
      @Override
      public ByteString
          getIotConnectionStatusBytes() {
        return instance.getIotConnectionStatusBytes();
      }
      /**
       * <code>string iotConnectionStatus = 5;</code>
       * @param value The iotConnectionStatus to set.
       * @return This builder for chaining.
       */
      public Builder setIotConnectionStatus(
          String value) {
        copyOnWrite();
        instance.setIotConnectionStatus(value);
        return this;
      }
      /**
       * <code>string iotConnectionStatus = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearIotConnectionStatus() {
        copyOnWrite();
        instance.clearIotConnectionStatus();
        return this;
      }
      /**
       * <code>string iotConnectionStatus = 5;</code>
       * @param value The bytes for iotConnectionStatus to set.
       * @return This builder for chaining.
       */
      public Builder setIotConnectionStatusBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIotConnectionStatusBytes(value);
        return this;
      }

      /**
       * <code>string appConnectingId = 6;</code>
       * @return The appConnectingId.
       */
      @Override
      public String getAppConnectingId() {
        return instance.getAppConnectingId();
      }
      /**
       * <code>string appConnectingId = 6;</code>
       * @return The bytes for appConnectingId.
       */
      @Override
      public ByteString
          getAppConnectingIdBytes() {
        return instance.getAppConnectingIdBytes();
      }
      /**
       * <code>string appConnectingId = 6;</code>
       * @param value The appConnectingId to set.
       * @return This builder for chaining.
       */
      public Builder setAppConnectingId(
          String value) {
        copyOnWrite();
        instance.setAppConnectingId(value);
        return this;
      }
      /**
       * <code>string appConnectingId = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppConnectingId() {
        copyOnWrite();
        instance.clearAppConnectingId();
        return this;
      }
      /**
       * <code>string appConnectingId = 6;</code>
       * @param value The bytes for appConnectingId to set.
       * @return This builder for chaining.
       */
      public Builder setAppConnectingIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAppConnectingIdBytes(value);
        return this;
      }

      /**
       * <code>string extraInfo = 7;</code>
       * @return The extraInfo.
       */
      @Override
      public String getExtraInfo() {
        return instance.getExtraInfo();
      }
      /**
       * <code>string extraInfo = 7;</code>
       * @return The bytes for extraInfo.
       */
      @Override
      public ByteString
          getExtraInfoBytes() {
        return instance.getExtraInfoBytes();
      }
      /**
       * <code>string extraInfo = 7;</code>
       * @param value The extraInfo to set.
       * @return This builder for chaining.
       */
      public Builder setExtraInfo(
          String value) {
        copyOnWrite();
        instance.setExtraInfo(value);
        return this;
      }
      /**
       * <code>string extraInfo = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearExtraInfo() {
        copyOnWrite();
        instance.clearExtraInfo();
        return this;
      }
      /**
       * <code>string extraInfo = 7;</code>
       * @param value The bytes for extraInfo to set.
       * @return This builder for chaining.
       */
      public Builder setExtraInfoBytes(
          ByteString value) {
        copyOnWrite();
        instance.setExtraInfoBytes(value);
        return this;
      }

      /**
       * <code>string deviceCustomName = 8;</code>
       * @return The deviceCustomName.
       */
      @Override
      public String getDeviceCustomName() {
        return instance.getDeviceCustomName();
      }
      /**
       * <code>string deviceCustomName = 8;</code>
       * @return The bytes for deviceCustomName.
       */
      @Override
      public ByteString
          getDeviceCustomNameBytes() {
        return instance.getDeviceCustomNameBytes();
      }
      /**
       * <code>string deviceCustomName = 8;</code>
       * @param value The deviceCustomName to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceCustomName(
          String value) {
        copyOnWrite();
        instance.setDeviceCustomName(value);
        return this;
      }
      /**
       * <code>string deviceCustomName = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceCustomName() {
        copyOnWrite();
        instance.clearDeviceCustomName();
        return this;
      }
      /**
       * <code>string deviceCustomName = 8;</code>
       * @param value The bytes for deviceCustomName to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceCustomNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDeviceCustomNameBytes(value);
        return this;
      }

    }

  }

}
