package com.oblatix.sdk.trace;

import com.oblatix.sdk.util.EscapeProguard;

/**
 * name() becomes the Bundle key, so renaming a constant changes the reported key.
 */
public enum EventParam implements TraceParam ,EscapeProguard {
    BusinessTime,//业务时间
    Type,//类型
    Result,//结果
    Name,//名字
    ErrorCode,//错误码
    Email,//邮箱
    Reason,//原因
    Error,//错误
    Num,//数量
    Definition,//画质
    Duration,//时长
    Sku,//商品
    Currency,//币种
    OrderId,//订单
    Signature,//签名
    Time,//时间
    Token,//令牌
    Json,

    MessageId,//消息ID
    MessageSentTs;//消息发送时间

    private Object[] values = null;
    /**
     * No constant passes arguments, so getValues always returns an empty array.
     */
    EventParam(Object... values){
        this.values = values;
    }

    public final Object[] getValues() {
        return values;
    }

    @Override
    public final String getName() {
        return name();
    }

}
