/*
 * Turns a Retrofit response body into T by reading it once as a string and parsing it into
 * BaseResponse to check its code. Code 1 passes that same string to the type adapter.
 * BaseApi.STOP_TAKING posts a "discontinue_service" event with the response data and then throws
 * ApiException. Any other code throws ApiException with the response's msg and code. The try block
 * closes the body in its finally clause.
 */
package com.example.sponsor_system_android.net;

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
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so this one string is reused for both the BaseResponse parse
        // and the adapter parse.
        String response = value.string();
        BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
        try {
            //这里可以根据项目自定义一些错误类型，例如token超时，或者用户不存在等一些please login之类的，需要再次登录的错误信息
            if (baseResponse.getCode() == 1) {
                // 将Response的返回值交由传入Gson的TypeAdapter进行处理；
                // 当收到的data的值不是json对象而是jsonarr时进行处理
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.getInt("code");
                    jsonObject.getString("msg");
                    Object data = jsonObject.get("data");
                    if (!(data instanceof JSONArray)) {
                        if (data instanceof JSONObject) {
                            return adapter.fromJson(response);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return adapter.fromJson(response);
            }
            //这里可以根据项目自定义一些错误类型，例如token超时，或者用户不存在等一些please login之类的，需要再次登录的错误信息
            else if (baseResponse.getCode() == BaseApi.STOP_TAKING) {
                //发送提示购买消息
                EventBusUtil.sendEvent(new MessageEvent<>("discontinue_service", baseResponse.getData()));
                throw new ApiException(baseResponse.getMsg(), baseResponse.getCode());
            } else {
                throw new ApiException(baseResponse.getMsg(), baseResponse.getCode());
            }
        } finally {
            value.close();
        }
    }
}
