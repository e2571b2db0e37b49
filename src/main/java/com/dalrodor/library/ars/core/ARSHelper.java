/*
 * Keeps one shared helper that binds to ARSService and forwards events built by its nested
 * Builder. initParam must run first, because it stores the context used for binding and the
 * ARSParam that setCustomParam reads device, app and language data from. setValid(true) binds the
 * service and setValid(false) unbinds it, while the connection callbacks fill in and clear the
 * service reference. Each new Builder registers itself as the helper's current builder. postEvent
 * and getEvent wrap that builder's parameter map in a topic that TopicFactory creates from the
 * given topic string.
 */
package com.dalrodor.library.ars.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dalrodor.library.ars.entity.topic.TopicFactory;
import com.dalrodor.library.util.AndroidUtils;
import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/** ARS服务管理 */

public class ARSHelper {
    /** 上下文 */
    private Context context;

    /** ARS 参数类 */
    private ARSParam param;

    /** 是否允许发送请求 */
    private boolean isValid = true;

    /** 进行上报的类 */
    private Builder builder;

    /** 事件上报服务类 */
    private ARSService service;

    /** 是否已绑定服务 */
    private boolean isBound = false;

    /** ARS 连接 */
    private ServiceConnection connection = new ServiceConnection() {
        // Casts the binder to ARSService.ARSBinder to reach the service instance. Until this runs,
        // service stays null and postEvent drops every event.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ARSService.ARSBinder binder = (ARSService.ARSBinder) service;
            ARSHelper.this.service = binder.getService();
        }

        // Clearing the reference makes postEvent skip sending, and the next bindService call then
        // rebinds.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            ARSHelper.this.service = null;
        }
    };

    /**
     * Returns the instance held by the holder class, which is created the first time this is
     * called.
     */
    public static ARSHelper getInstance() {
        return ARSHelperHolder.instance;
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private ARSHelper() {}

    /**
     * 初始化数据
     * @param context 上下文
     * @param deviceType 设备类型
     * @param deviceCountry 设备地区
     */
    public void initParam(Context context, int deviceType, int deviceCountry) {
        // Replaces any earlier parameters, so a second call resets the language from setLanguage
        // back to null. The stored context is what bindService and unbindService use.
        param = new ARSParam(context, deviceType, deviceCountry);
        this.context = context;
    }

    /**
     * 设置请求是否可用
     * @param isValid 是否可用
     */
    public void setValid(boolean isValid) {
        // This method never writes isValid itself. Only bindService and unbindService change it.
        if (isValid) {
            bindService();
        } else {
            unbindService();
        }
    }

    /** 绑定服务 */
    private void bindService() {
        // 当不允许发送请求、service已经断开或服务未运行时执行重新绑定
        if (!isValid || service == null || !AndroidUtils.isServiceRunning(context, ARSService.class.getName())) {
            // 绑定服务
            Intent intent = new Intent(context, ARSService.class);
            // BIND_AUTO_CREATE creates the service if needed. The service reference arrives later
            // through onServiceConnected, not when this call returns.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // isBound tells unbindService that there is a binding to release. Setting isValid here
            // reopens posting.
            isBound = true;
            isValid = true;
        }

    }

    /** 解绑服务 */
    private void unbindService() {
        // Posting stops at once, even when no binding is held and nothing is unbound.
        isValid = false;
        // Unbinds only while a binding is held.
        if (connection != null && isBound) {
            // The service field is not cleared here, but postEvent still sends nothing because
            // isValid is now false. A later bindService sees isValid false and binds again.
            context.unbindService(connection);
            isBound = false;
        }
    }

    /** 设置语言 */
    public void setLanguage(String language) {
        // Ignored before initParam, since there is no parameter object to hold the language yet.
        if (param != null) {
            param.setEventLanguage(language);
        }
    }

    /** build类 */
    public static class Builder {
        /** 事件主题 */
        private String eventResource;
        /** 事件操作 */
        private String eventAction;
        /** user ID */
        private long uid;
        /** guid */
        private String guid;
        /** app token */
        private String token;
        /** 事件相应的时间戳 */
        private long eventTimestamp;
        /** 日志追溯ID,UUID */
        private String correlationId;
        /** 状态 0:表示相应成功，1:表示相应失败 */
        private int result;
        /** API调用结果的附加描述 */
        private String resultMessage;
        /** 事件参数 */
        private HashMap<String, Object> customParam;


        public Builder() {
            // The most recently constructed Builder replaces any earlier one. postEvent and
            // getEvent read that builder's map, even when called through an older instance.
            ARSHelper.getInstance().builder = this;
            // The timestamp is kept in whole seconds, so 12345 ms becomes 12.
            eventTimestamp = System.currentTimeMillis() / 1000;
        }

        /** 添加事件主题 */
        public Builder setEventResource(String eventResource) {
            this.eventResource = eventResource;
            return this;
        }

        /** 添加事件操作 */
        public Builder setEventAction(String eventAction) {
            this.eventAction = eventAction;
            return this;
        }

        /** 添加日志追溯ID UUID */
        public Builder setCorrelationId(String correlationId) {
            this.correlationId = correlationId;
            return this;
        }

        /** 添加状态 */
        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        /** 添加结果描述 */
        public Builder setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
            return this;
        }

        /** 设置用户ID */
        public Builder setUid(long uid) {
            this.uid = uid;
            // 没有登录则给定默认值
            if (uid <= 0) {
                // The same fallback value is used as the uid default in setCustomParam.
                this.uid = 999999999999L;
            }
            return this;
        }

        /** 设置guid */
        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        /** 设置Token */
        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        /** 添加其他参数 */
        public Builder setCustomParam(HashMap<String, Object> customParam) {
            // Field values are copied into the map at this moment, so setters called afterwards
            // don't change it. Call this after the other setters.
            this.customParam = customParam;
            MapUtils.setParamValue(this.customParam, "eventResource", "API",
                    eventResource);
            // The map's existing eventVersion is read back with "1.0" as the default and passed in
            // again, so a version the caller put in the map is carried through.
            MapUtils.setParamValue(this.customParam, "eventVersion",
                    "1.0", MapUtils.getParamValue(customParam, "eventVersion", "1.0"));
            MapUtils.setParamValue(this.customParam, "eventAction",
                    "C", eventAction);
            // param is dereferenced here, so initParam must have run before this. The language is
            // null unless setLanguage was called.
            MapUtils.setParamValue(this.customParam, "eventLanguage",
                    "en-US", ARSHelper.getInstance().param.getEventLanguage());
            MapUtils.setParamValue(this.customParam, "eventTimestamp", 0L,
                    eventTimestamp);
            MapUtils.setParamValue(this.customParam, "correlationId", "",
                    correlationId);
            // Any nonzero result collapses to 1, so setResult(2) and setResult(-3) both give 1.
            MapUtils.setParamValue(this.customParam, "result",
                    0, result == 0 ? 0 : 1);
            MapUtils.setParamValue(this.customParam, "resultMessage",
                    "SUCCESS", resultMessage);
            MapUtils.setParamValue(this.customParam, "uid",
                    999999999999L, uid);
            MapUtils.setParamValue(this.customParam, "guid",
                    "", guid);
            MapUtils.setParamValue(this.customParam, "appVersion",
                    "", ARSHelper.getInstance().param.getAppVersion());
            MapUtils.setParamValue(this.customParam, "platformVersion",
                    "", ARSHelper.getInstance().param.getPlatformVersion());
            MapUtils.setParamValue(this.customParam, "deviceType",
                    0, ARSHelper.getInstance().param.getDeviceType());
            MapUtils.setParamValue(this.customParam, "deviceVersion",
                    "", ARSHelper.getInstance().param.getDeviceVersion());
            MapUtils.setParamValue(this.customParam, "deviceCountry",
                    0, ARSHelper.getInstance().param.getDeviceCountry());
            return this;
        }


        /**
         * 事件上报
         *
         * @param topic 事件标记
         */
        public void postEvent(String topic) {
            // Sends nothing, and reports nothing, when the helper is invalid or the service has
            // not connected yet.
            ARSHelper.getInstance().postEvent(topic);
        }

        /**
         * 获取事件
         *
         * @param topic 事件标记
         */
        public Object getEvent(String topic) {
            // Returns the same topic object that postEvent would send, without needing a bound
            // service.
            return ARSHelper.getInstance().getEvent(topic);
        }

    }

    /** 发送事件 */
    private void postEvent(String topic) {
        // Both checks are needed: after unbinding, service can still be set while isValid is
        // false, and before connecting, isValid can be true while service is null.
        if (isValid && service != null) {
            service.postEvent(new TopicFactory(topic).getTopic().setParam(builder.customParam));
        }

    }

    /** 获取事件内容 */
    private Object getEvent(String topic) {
        // Reads the registered builder, which exists whenever this is reached through
        // Builder.getEvent. The map, possibly null if setCustomParam was never called, goes
        // straight to setParam.
        return new TopicFactory(topic).getTopic().setParam(builder.customParam);
    }

    /** 创建单例 */
    private static class ARSHelperHolder {
        /**
         * The JVM runs this initializer once, when ARSHelperHolder is first used by getInstance.
         */
        private static ARSHelper instance = new ARSHelper();
    }

}
