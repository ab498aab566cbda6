/*
 * Turns a Retrofit response body into the target type while applying the server's status envelope.
 * The raw text is read once and parsed as BaseResponse to check its code. Code 1 goes to the type
 * adapter, the stop-service code broadcasts an event, and every other code throws ApiException.
 * The body is closed on each path after the envelope parse.
 */
package com.welberix.android.libBaseCommon.https;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Gson转换器
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    
    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
    
    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the stream, so the text is kept and parsed twice: once for the
        // envelope and once by the adapter.
        String response = value.string();
        // Only code, msg and data are read from this envelope; the full typed parse is left to
        // adapter.
        BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
        
        try {
            if (baseResponse.getCode() == 1) {

                try {

                    // This check never changes the outcome. Whether data is an object, an array,
                    // or missing (JSONException, logged), the same adapter call follows, so code 1
                    // always reaches the adapter.
                    JSONObject object = new JSONObject(response);
                    // 校验 code、msg 字段存在
                    object.getInt("code");
                    object.getString("msg");
                    Object obj = object.get("data");

                    if (!(obj instanceof JSONArray) && obj instanceof JSONObject) {
                        return adapter.fromJson(response);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return adapter.fromJson(response);
            }else if(baseResponse.getCode() == BaseResponse.STOP_SERVICE){
                // Posts data under the DISCONTINUE_SERVICE key, then falls through, so the call
                // still fails with ApiException.
                EventBusUtil.sendEvent(new MessageEvent<>(EventParameter.DISCONTINUE_SERVICE, baseResponse.getData()));
            }


            // Reached for every code except 1; for example, code 0 with msg "x" becomes
            // ApiException("x", 0).
            throw new ApiException(baseResponse.getMsg(), baseResponse.getCode());

        } finally {
            // Closing in finally releases the body whether conversion returns or throws.
            value.close();
        }
    }

}
