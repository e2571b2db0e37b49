/*
 * Defines the gRPC contract for a status service with five remote calls: two server-streaming
 * "login" calls that take an InOutRequest and stream pairing or device status messages back, two
 * unary "push" calls that send a status message and get Empty back, and a unary logout. Each
 * call's MethodDescriptor and the ServiceDescriptor are built lazily, once, behind double-checked
 * locking on the class object. Clients reach the calls through the async, blocking or future
 * stubs, each wrapping a Channel plus CallOptions. Servers subclass StatusServiceImplBase and
 * register it through bindService. bindService routes each incoming call through a MethodHandlers
 * instance whose integer id picks the overridden method.
 */
package com.velronex.grpc.status.server;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;

import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class StatusServiceGrpc {

  /**
   * The private constructor keeps the class from being instantiated, because every member is
   * static or a nested type.
   */
  private StatusServiceGrpc() {}

  /**
   * Every full method name and the service descriptor are built from this name, so client and
   * server must agree on it exactly for calls to route.
   */
  public static final String SERVICE_NAME = "com.velronex.grpc.status.server.StatusService";

  /**
   * Cached descriptor, null until first requested. It is volatile so that a thread reading a
   * non-null value also sees the fully built descriptor published inside the synchronized block.
   */
  private static volatile MethodDescriptor<com.velronex.grpc.status.server.Device.InOutRequest,
      com.velronex.grpc.status.server.Device.PairingStatusResponse> getLoginPairingStatusMethod;

  /**
   * Returns the same descriptor instance on every call. The first caller builds it under the class
   * lock; later callers take the lock-free fast path.
   */
  public static MethodDescriptor<com.velronex.grpc.status.server.Device.InOutRequest,
      com.velronex.grpc.status.server.Device.PairingStatusResponse> getLoginPairingStatusMethod() {
    MethodDescriptor<com.velronex.grpc.status.server.Device.InOutRequest, com.velronex.grpc.status.server.Device.PairingStatusResponse> getLoginPairingStatusMethod;
    // First, unlocked check: reads the volatile field once into the local, and skips locking
    // entirely once the descriptor exists.
    if ((getLoginPairingStatusMethod = StatusServiceGrpc.getLoginPairingStatusMethod) == null) {
      // All descriptor getters and getServiceDescriptor share this lock. When two threads race on
      // first use, only one builds, and the other finds the field set at the second check.
      synchronized (StatusServiceGrpc.class) {
        if ((getLoginPairingStatusMethod = StatusServiceGrpc.getLoginPairingStatusMethod) == null) {
          // The call type SERVER_STREAMING must match the handler in bindService
          // (asyncServerStreamingCall) and the client call helpers used in the stubs. The full
          // method name resolves to
          // "com.velronex.grpc.status.server.StatusService/loginPairingStatus".
          StatusServiceGrpc.getLoginPairingStatusMethod = getLoginPairingStatusMethod =
              MethodDescriptor.<com.velronex.grpc.status.server.Device.InOutRequest, com.velronex.grpc.status.server.Device.PairingStatusResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "loginPairingStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  com.velronex.grpc.status.server.Device.InOutRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  com.velronex.grpc.status.server.Device.PairingStatusResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local copy rather than re-reading the volatile field, which saves a second
    // volatile read.
    return getLoginPairingStatusMethod;
  }

  /**
   * Cached descriptor for the device-status stream. It shares InOutRequest as its input with the
   * pairing stream and logout, but its response type differs.
   */
  private static volatile MethodDescriptor<com.velronex.grpc.status.server.Device.InOutRequest,
      com.velronex.grpc.status.server.Device.DeviceStatusResponse> getLoginDeviceStatusMethod;

  /**
   * Lazily builds the descriptor for the server-streaming loginDeviceStatus call, following the
   * same double-checked pattern as the pairing getter.
   */
  public static MethodDescriptor<com.velronex.grpc.status.server.Device.InOutRequest,
      com.velronex.grpc.status.server.Device.DeviceStatusResponse> getLoginDeviceStatusMethod() {
    MethodDescriptor<com.velronex.grpc.status.server.Device.InOutRequest, com.velronex.grpc.status.server.Device.DeviceStatusResponse> getLoginDeviceStatusMethod;
    if ((getLoginDeviceStatusMethod = StatusServiceGrpc.getLoginDeviceStatusMethod) == null) {
      synchronized (StatusServiceGrpc.class) {
        if ((getLoginDeviceStatusMethod = StatusServiceGrpc.getLoginDeviceStatusMethod) == null) {
          // The descriptor is assigned to both the static field and the local in one expression,
          // so the value returned below is the one just published.
          StatusServiceGrpc.getLoginDeviceStatusMethod = getLoginDeviceStatusMethod =
              MethodDescriptor.<com.velronex.grpc.status.server.Device.InOutRequest, com.velronex.grpc.status.server.Device.DeviceStatusResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "loginDeviceStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  com.velronex.grpc.status.server.Device.InOutRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  com.velronex.grpc.status.server.Device.DeviceStatusResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLoginDeviceStatusMethod;
  }

  /**
   * Cached descriptor for pushPairingStatus, which takes a PairingStatusResponse message as its
   * request. The same message type serves as input here and as output of the pairing stream.
   */
  private static volatile MethodDescriptor<com.velronex.grpc.status.server.Device.PairingStatusResponse,
      com.google.protobuf.Empty> getPushPairingStatusMethod;

  /**
   * Builds the unary descriptor for pushPairingStatus. The reply is google.protobuf.Empty, so the
   * caller learns only whether the call succeeded.
   */
  public static MethodDescriptor<com.velronex.grpc.status.server.Device.PairingStatusResponse,
      com.google.protobuf.Empty> getPushPairingStatusMethod() {
    MethodDescriptor<com.velronex.grpc.status.server.Device.PairingStatusResponse, com.google.protobuf.Empty> getPushPairingStatusMethod;
    if ((getPushPairingStatusMethod = StatusServiceGrpc.getPushPairingStatusMethod) == null) {
      synchronized (StatusServiceGrpc.class) {
        if ((getPushPairingStatusMethod = StatusServiceGrpc.getPushPairingStatusMethod) == null) {
          // Both marshallers come from ProtoLiteUtils and use each message's default instance as
          // the parsing prototype.
          StatusServiceGrpc.getPushPairingStatusMethod = getPushPairingStatusMethod =
              MethodDescriptor.<com.velronex.grpc.status.server.Device.PairingStatusResponse, com.google.protobuf.Empty>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "pushPairingStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  com.velronex.grpc.status.server.Device.PairingStatusResponse.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPushPairingStatusMethod;
  }

  /**
   * Cached descriptor for pushDeviceStatus, whose request is a DeviceStatusResponse message.
   */
  private static volatile MethodDescriptor<com.velronex.grpc.status.server.Device.DeviceStatusResponse,
      com.google.protobuf.Empty> getPushDeviceStatusMethod;

  /**
   * Builds the unary descriptor for pushDeviceStatus, mirroring the pairing push with the device
   * message type.
   */
  public static MethodDescriptor<com.velronex.grpc.status.server.Device.DeviceStatusResponse,
      com.google.protobuf.Empty> getPushDeviceStatusMethod() {
    MethodDescriptor<com.velronex.grpc.status.server.Device.DeviceStatusResponse, com.google.protobuf.Empty> getPushDeviceStatusMethod;
    if ((getPushDeviceStatusMethod = StatusServiceGrpc.getPushDeviceStatusMethod) == null) {
      synchronized (StatusServiceGrpc.class) {
        if ((getPushDeviceStatusMethod = StatusServiceGrpc.getPushDeviceStatusMethod) == null) {
          StatusServiceGrpc.getPushDeviceStatusMethod = getPushDeviceStatusMethod =
              MethodDescriptor.<com.velronex.grpc.status.server.Device.DeviceStatusResponse, com.google.protobuf.Empty>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "pushDeviceStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  com.velronex.grpc.status.server.Device.DeviceStatusResponse.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPushDeviceStatusMethod;
  }

  /**
   * Cached descriptor for logout, a unary call taking InOutRequest and returning Empty.
   */
  private static volatile MethodDescriptor<com.velronex.grpc.status.server.Device.InOutRequest,
      com.google.protobuf.Empty> getLogoutMethod;

  /**
   * Lazily builds the logout descriptor under the shared class lock.
   */
  public static MethodDescriptor<com.velronex.grpc.status.server.Device.InOutRequest,
      com.google.protobuf.Empty> getLogoutMethod() {
    MethodDescriptor<com.velronex.grpc.status.server.Device.InOutRequest, com.google.protobuf.Empty> getLogoutMethod;
    if ((getLogoutMethod = StatusServiceGrpc.getLogoutMethod) == null) {
      synchronized (StatusServiceGrpc.class) {
        if ((getLogoutMethod = StatusServiceGrpc.getLogoutMethod) == null) {
          StatusServiceGrpc.getLogoutMethod = getLogoutMethod =
              MethodDescriptor.<com.velronex.grpc.status.server.Device.InOutRequest, com.google.protobuf.Empty>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "logout"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  com.velronex.grpc.status.server.Device.InOutRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLogoutMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static StatusServiceStub newStub(Channel channel) {
    // The anonymous factory lets AbstractStub.newStub create the stub with default CallOptions.
    // The private constructor stays hidden from callers.
    AbstractStub.StubFactory<StatusServiceStub> factory =
      new AbstractStub.StubFactory<StatusServiceStub>() {
        @java.lang.Override
        public StatusServiceStub newStub(Channel channel, CallOptions callOptions) {
          return new StatusServiceStub(channel, callOptions);
        }
      };
    // The static newStub inherited from AbstractStub calls the factory above with this channel.
    return StatusServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static StatusServiceBlockingStub newBlockingStub(
      Channel channel) {
    // Same factory pattern as the async stub, producing blocking stubs whose calls hold the
    // calling thread until a result or iterator is available.
    AbstractStub.StubFactory<StatusServiceBlockingStub> factory =
      new AbstractStub.StubFactory<StatusServiceBlockingStub>() {
        @java.lang.Override
        public StatusServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
          return new StatusServiceBlockingStub(channel, callOptions);
        }
      };
    return StatusServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static StatusServiceFutureStub newFutureStub(
      Channel channel) {
    // The future stub offers only the three unary calls, because a ListenableFuture carries one
    // result and cannot represent the two streaming calls.
    AbstractStub.StubFactory<StatusServiceFutureStub> factory =
      new AbstractStub.StubFactory<StatusServiceFutureStub>() {
        @java.lang.Override
        public StatusServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
          return new StatusServiceFutureStub(channel, callOptions);
        }
      };
    return StatusServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side base class. A server overrides the calls it supports and passes the instance to a
   * server builder through bindService. Any call left un-overridden answers the client with an
   * UNIMPLEMENTED status.
   */
  public static abstract class StatusServiceImplBase {

    /**
     * <pre>
     * server-->client
     * 获取登录配对状态
     * </pre>
     */
    public void loginPairingStatus(com.velronex.grpc.status.server.Device.InOutRequest request,
        StreamObserver<com.velronex.grpc.status.server.Device.PairingStatusResponse> responseObserver) {
      // The unimplemented helper is also used for this streaming call. It simply fails the
      // response observer with UNIMPLEMENTED naming this method, without sending any messages.
      ServerCalls.asyncUnimplementedUnaryCall(getLoginPairingStatusMethod(), responseObserver);
    }

    /**
     * <pre>
     * server-->client
     * 获取登录设备状态
     * </pre>
     */
    public void loginDeviceStatus(com.velronex.grpc.status.server.Device.InOutRequest request,
        StreamObserver<com.velronex.grpc.status.server.Device.DeviceStatusResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getLoginDeviceStatusMethod(), responseObserver);
    }

    /**
     * <pre>
     * client-->server
     * 配对状态修改
     * </pre>
     */
    public void pushPairingStatus(com.velronex.grpc.status.server.Device.PairingStatusResponse request,
        StreamObserver<com.google.protobuf.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getPushPairingStatusMethod(), responseObserver);
    }

    /**
     * <pre>
     * client-->server
     * 设备状态修改
     * </pre>
     */
    public void pushDeviceStatus(com.velronex.grpc.status.server.Device.DeviceStatusResponse request,
        StreamObserver<com.google.protobuf.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getPushDeviceStatusMethod(), responseObserver);
    }

    /**
     * <pre>
     * 登出当前用户
     * </pre>
     */
    public void logout(com.velronex.grpc.status.server.Device.InOutRequest request,
        StreamObserver<com.google.protobuf.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getLogoutMethod(), responseObserver);
    }

    /**
     * Pairs each descriptor with a handler wrapper whose kind matches the descriptor's call type:
     * asyncServerStreamingCall for the two login streams, asyncUnaryCall for the rest. The method
     * id passed to each MethodHandlers selects the overridden method at dispatch time.
     */
    public final ServerServiceDefinition bindService() {
      // Uses the shared service descriptor, so the definition names the same five methods that
      // clients see. ServerServiceDefinition's builder rejects a definition whose added methods do
      // not match that descriptor.
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getLoginPairingStatusMethod(),
            ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                com.velronex.grpc.status.server.Device.InOutRequest,
                com.velronex.grpc.status.server.Device.PairingStatusResponse>(
                  this, METHODID_LOGIN_PAIRING_STATUS)))
          .addMethod(
            getLoginDeviceStatusMethod(),
            ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                com.velronex.grpc.status.server.Device.InOutRequest,
                com.velronex.grpc.status.server.Device.DeviceStatusResponse>(
                  this, METHODID_LOGIN_DEVICE_STATUS)))
          .addMethod(
            getPushPairingStatusMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velronex.grpc.status.server.Device.PairingStatusResponse,
                com.google.protobuf.Empty>(
                  this, METHODID_PUSH_PAIRING_STATUS)))
          .addMethod(
            getPushDeviceStatusMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velronex.grpc.status.server.Device.DeviceStatusResponse,
                com.google.protobuf.Empty>(
                  this, METHODID_PUSH_DEVICE_STATUS)))
          .addMethod(
            getLogoutMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velronex.grpc.status.server.Device.InOutRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_LOGOUT)))
          .build();
    }
  }

  /**
   * Asynchronous client stub. Each method starts a call and returns at once, and results arrive on
   * the supplied StreamObserver. Instances are immutable; changing options yields a new stub.
   */
  public static final class StatusServiceStub extends AbstractAsyncStub<StatusServiceStub> {
    /**
     * Private so that stubs come only from the newStub factory or from build.
     */
    private StatusServiceStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever options change, for example through withDeadline, to
     * produce a copy carrying the new CallOptions.
     */
    @java.lang.Override
    public StatusServiceStub build(
        Channel channel, CallOptions callOptions) {
      return new StatusServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * server-->client
     * 获取登录配对状态
     * </pre>
     */
    public void loginPairingStatus(com.velronex.grpc.status.server.Device.InOutRequest request,
        StreamObserver<com.velronex.grpc.status.server.Device.PairingStatusResponse> responseObserver) {
      // A new ClientCall is created per invocation from the stub's channel and options. The
      // observer receives onNext for each streamed message, then a single onCompleted or onError.
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getLoginPairingStatusMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * server-->client
     * 获取登录设备状态
     * </pre>
     */
    public void loginDeviceStatus(com.velronex.grpc.status.server.Device.InOutRequest request,
        StreamObserver<com.velronex.grpc.status.server.Device.DeviceStatusResponse> responseObserver) {
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getLoginDeviceStatusMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * client-->server
     * 配对状态修改
     * </pre>
     */
    public void pushPairingStatus(com.velronex.grpc.status.server.Device.PairingStatusResponse request,
        StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Sends the one request and half-closes. The observer receives exactly one Empty followed by
      // onCompleted, or an onError carrying the failure status.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPushPairingStatusMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * client-->server
     * 设备状态修改
     * </pre>
     */
    public void pushDeviceStatus(com.velronex.grpc.status.server.Device.DeviceStatusResponse request,
        StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Same unary flow as pushPairingStatus, with a DeviceStatusResponse message as the request.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPushDeviceStatusMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 登出当前用户
     * </pre>
     */
    public void logout(com.velronex.grpc.status.server.Device.InOutRequest request,
        StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Unary logout over a fresh ClientCall. Completion or failure is reported only through the
      // observer.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLogoutMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub. Unary calls return their result directly, and streaming calls return an
   * iterator that blocks while waiting for messages.
   */
  public static final class StatusServiceBlockingStub extends AbstractBlockingStub<StatusServiceBlockingStub> {
    private StatusServiceBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public StatusServiceBlockingStub build(
        Channel channel, CallOptions callOptions) {
      return new StatusServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * server-->client
     * 获取登录配对状态
     * </pre>
     */
    public java.util.Iterator<com.velronex.grpc.status.server.Device.PairingStatusResponse> loginPairingStatus(
        com.velronex.grpc.status.server.Device.InOutRequest request) {
      // Starts the stream and returns an iterator. hasNext and next wait for the next server
      // message, and a failed call surfaces from the iterator as a StatusRuntimeException.
      return ClientCalls.blockingServerStreamingCall(
          getChannel(), getLoginPairingStatusMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * server-->client
     * 获取登录设备状态
     * </pre>
     */
    public java.util.Iterator<com.velronex.grpc.status.server.Device.DeviceStatusResponse> loginDeviceStatus(
        com.velronex.grpc.status.server.Device.InOutRequest request) {
      // Same blocking stream pattern, yielding DeviceStatusResponse messages until the server
      // completes the call.
      return ClientCalls.blockingServerStreamingCall(
          getChannel(), getLoginDeviceStatusMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * client-->server
     * 配对状态修改
     * </pre>
     */
    public com.google.protobuf.Empty pushPairingStatus(com.velronex.grpc.status.server.Device.PairingStatusResponse request) {
      // Holds the calling thread until the server replies. A non-OK status is thrown as
      // StatusRuntimeException instead of being returned.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getPushPairingStatusMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * client-->server
     * 设备状态修改
     * </pre>
     */
    public com.google.protobuf.Empty pushDeviceStatus(com.velronex.grpc.status.server.Device.DeviceStatusResponse request) {
      // Blocking unary push of the device status; returns Empty on success.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getPushDeviceStatusMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 登出当前用户
     * </pre>
     */
    public com.google.protobuf.Empty logout(com.velronex.grpc.status.server.Device.InOutRequest request) {
      // Blocking logout; returns only after the server has answered or the call has failed.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getLogoutMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client stub offering only the unary calls; each returns a ListenableFuture
   * holding the reply.
   */
  public static final class StatusServiceFutureStub extends AbstractFutureStub<StatusServiceFutureStub> {
    private StatusServiceFutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public StatusServiceFutureStub build(
        Channel channel, CallOptions callOptions) {
      return new StatusServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * client-->server
     * 配对状态修改
     * </pre>
     */
    public ListenableFuture<com.google.protobuf.Empty> pushPairingStatus(
        com.velronex.grpc.status.server.Device.PairingStatusResponse request) {
      // The returned future completes with the Empty reply or fails with the call's status.
      // Cancelling the future cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getPushPairingStatusMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * client-->server
     * 设备状态修改
     * </pre>
     */
    public ListenableFuture<com.google.protobuf.Empty> pushDeviceStatus(
        com.velronex.grpc.status.server.Device.DeviceStatusResponse request) {
      // Future-returning unary push of the device status over a new ClientCall.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getPushDeviceStatusMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 登出当前用户
     * </pre>
     */
    public ListenableFuture<com.google.protobuf.Empty> logout(
        com.velronex.grpc.status.server.Device.InOutRequest request) {
      // Future-returning logout. Callers attach listeners or block on get as they need.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getLogoutMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids for MethodHandlers. Each id must be distinct and must agree with both its switch
   * case in invoke and the descriptor it is paired with in bindService.
   */
  private static final int METHODID_LOGIN_PAIRING_STATUS = 0;
  private static final int METHODID_LOGIN_DEVICE_STATUS = 1;
  private static final int METHODID_PUSH_PAIRING_STATUS = 2;
  private static final int METHODID_PUSH_DEVICE_STATUS = 3;
  private static final int METHODID_LOGOUT = 4;

  /**
   * One instance is created per registered method. Implementing both the unary and
   * server-streaming interfaces lets a single class serve as the handler for every call on this
   * service.
   */
  public static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp> {
    /**
     * The server implementation that invoke forwards to, shared by all five handler instances
     * bound from one bindService call.
     */
    private final StatusServiceImplBase serviceImpl;
    /**
     * Fixed at construction from the METHODID constants; it decides which override a call reaches.
     */
    private final int methodId;

    public MethodHandlers(StatusServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The request and observer arrive as erased Req and Resp types, so the casts below are
     * unchecked. They hold only while each id is bound with the matching descriptor in
     * bindService.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Example: a handler built with id 2 casts the request to PairingStatusResponse and forwards
      // to pushPairingStatus with an Empty observer.
      switch (methodId) {
        case METHODID_LOGIN_PAIRING_STATUS:
          serviceImpl.loginPairingStatus((com.velronex.grpc.status.server.Device.InOutRequest) request,
              (StreamObserver<com.velronex.grpc.status.server.Device.PairingStatusResponse>) responseObserver);
          break;
        case METHODID_LOGIN_DEVICE_STATUS:
          serviceImpl.loginDeviceStatus((com.velronex.grpc.status.server.Device.InOutRequest) request,
              (StreamObserver<com.velronex.grpc.status.server.Device.DeviceStatusResponse>) responseObserver);
          break;
        case METHODID_PUSH_PAIRING_STATUS:
          serviceImpl.pushPairingStatus((com.velronex.grpc.status.server.Device.PairingStatusResponse) request,
              (StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_PUSH_DEVICE_STATUS:
          serviceImpl.pushDeviceStatus((com.velronex.grpc.status.server.Device.DeviceStatusResponse) request,
              (StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_LOGOUT:
          serviceImpl.logout((com.velronex.grpc.status.server.Device.InOutRequest) request,
              (StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        default:
          // Reached only if a handler was built with an id outside 0 to 4. No handler bound in
          // bindService does so.
          throw new AssertionError();
      }
    }

    // No client-streaming or bidirectional methods exist on this service.
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // The switch holds only a default branch, so every call to this overload throws
      // AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Lazily built descriptor listing the service's methods, published through the same volatile
   * double-checked pattern as the method descriptors.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Returns one shared ServiceDescriptor, used by bindService and available to callers such as
   * reflection or server setup code.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local, so the fast path costs a single volatile read.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (StatusServiceGrpc.class) {
        // Re-reads under the lock, because another thread may have finished building while this
        // one waited.
        result = serviceDescriptor;
        if (result == null) {
          // Registers all five method descriptors through their getters, which also forces each
          // one to be built. Adding a method to the service requires listing it here as well as in
          // bindService.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getLoginPairingStatusMethod())
              .addMethod(getLoginDeviceStatusMethod())
              .addMethod(getPushPairingStatusMethod())
              .addMethod(getPushDeviceStatusMethod())
              .addMethod(getLogoutMethod())
              .build();
        }
      }
    }
    // Returns the local, which holds either the value read earlier or the descriptor just built.
    return result;
  }
}
