/*
 * Builds Retrofit converters that split by direction. Responses are parsed with a Gson type
 * adapter wrapped in GsonResponseBodyConverter. Request bodies are delegated to a stock
 * GsonConverterFactory that shares the same Gson instance, so both directions use identical
 * serialization settings. Only the create methods construct it, and they reject a null Gson up
 * front.
 */
package com.welberix.android.libBaseCommon.https;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 返回体交给 GsonResponseBodyConverter（code 不为 1 时抛 ApiException），请求体按 Gson 转换。
 */
public class ResponseConverterFactory extends Converter.Factory {

    private final Gson gson;
    private final GsonConverterFactory requestFactory;

    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
        this.requestFactory = GsonConverterFactory.create(gson);
    }

    public static ResponseConverterFactory create() {
        return create(new Gson());
    }

    public static ResponseConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new ResponseConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up from the full declared type, such as BaseResponse<UserBean>, so
        // generic parameters survive into parsing.
        return new GsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
