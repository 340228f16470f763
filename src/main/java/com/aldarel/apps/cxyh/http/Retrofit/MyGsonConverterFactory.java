package com.aldarel.apps.cxyh.http.Retrofit;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Parses every response through MyGsonResponseBodyConverter, which checks the envelope's code.
 * Request bodies are built as RequestBody by the loader, so no request converter is needed.
 */
public class MyGsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    public MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new MyGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
