/*
 * Wraps a Retrofit Gson converter so every response is first read as a BaseResponse envelope and
 * routed by its code. When the code is 1, the whole body goes to the type adapter. When it is
 * BaseApi.STOP_TAKING, a "discontinue_service" event carrying the envelope's data is posted
 * through EventBusUtil and an ApiException is thrown. Any other code just throws an ApiException
 * with the envelope's msg and code. The body is closed on every outcome.
 */
package com.example.lecturer_system_android.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
    @Override
    public T convert(final ResponseBody value) throws IOException {
        // string() reads the whole body once, so the text is kept as a String and parsed twice:
        // once as BaseResponse for the code, then by the adapter.
        String response = value.string();

        // 先通过BaseResponse解析code是否正确，然后再去判断data的数据类型
        BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
        try {
            if (baseResponse.getCode() == 1) {//1代表service返回正确
                //如果data字段后是[  说明类型为array,否则为object
                try {
                    JSONObject innerObject = new JSONObject(response);
                    int code = innerObject.getInt("code");
                    String msg = innerObject.getString("msg");
                    Object data = innerObject.get("data");
                    // Whether data is an array, an object or another value, and even when
                    // JSONObject cannot read the text, every path passes the full response text to
                    // the adapter, envelope included, so T must model the whole envelope.
                    if (data instanceof JSONArray) {
                        return this.adapter.fromJson(response);
                    }else if (data instanceof JSONObject) {
                        return this.adapter.fromJson(response);
                    } else {
                        return this.adapter.fromJson(response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return this.adapter.fromJson(response);
                }

            } else if (baseResponse.getCode() == BaseApi.STOP_TAKING) {//2001：发送停止服务事件
                // The event is posted before throwing, so listeners hear about the stop even
                // though the caller only sees the ApiException.
                MessageEvent messageEvent = new MessageEvent<>("discontinue_service", baseResponse.getData());
                EventBusUtil.sendEvent(messageEvent);

                throw new ApiException(baseResponse.getMsg(), baseResponse.getCode());
            } else {

                throw new ApiException(baseResponse.getMsg(), baseResponse.getCode());
            }
        } finally {
            // This runs after both the return and the throws, so the body is released whichever
            // way convert ends.
            value.close();
        }
    }
}
