/*
 * Retrofit converter factory that creates one GsonResponseBodyConverter per requested return type,
 * all sharing a single Gson instance.
 */
package com.example.lecturer_system_android.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回体交给本模块的 GsonResponseBodyConverter（code 不为 1 时抛 ApiException）。
 */
public class ResponseConverterFactory extends Converter.Factory {

    private final Gson gson;

    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * The only way to build the factory. Each call creates a fresh Gson with default settings, so
     * no custom type adapters or naming policies apply.
     */
    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Looks up the Gson adapter for the exact declared type, such as
        // BaseResponse<ConferenceListBean>, so generic parameters are kept when parsing.
        return new GsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
