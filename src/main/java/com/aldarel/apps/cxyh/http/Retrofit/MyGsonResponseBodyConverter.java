/*
 * Converts a Retrofit response body in two passes. It first reads the whole body into a string and
 * parses it as Result only to check the code, throwing ApiException when the code is not 0.
 * Otherwise it parses the same string again through the type adapter to produce the target type.
 */
package com.aldarel.apps.cxyh.http.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson mGson;
    public final TypeAdapter<T> adapter;
    public static final Charset UTF_8 = Charset.forName("UTF-8") ;

    public MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.mGson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body stream can be consumed only once, so it is kept as a string for both parses.
        String jsonStr = value.string();
        // Result.class is a raw type here; only getCode and getMsg are read from it.
        Result<T> mResult = mGson.fromJson(jsonStr,Result.class);
        if (mResult.getCode() != 0) {//这里同样可以先读取code来进行操作
            //当code != 0时，只关闭value
            value.close();
            throw new ApiException(mResult.getCode(), mResult.getMsg());
        }
        MediaType contentType = value.contentType();
        // The charset comes from the response's content type and defaults to UTF-8. The string is
        // encoded back to bytes with it, so the reader decodes it with the same charset.
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
        InputStream inputStream = new ByteArrayInputStream(jsonStr.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = mGson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing lets the failure reach the subscriber's onError, where a
            // JsonSyntaxException shows the parse toast.
            throw e;
        } finally {
            // The body is closed whether parsing succeeds or throws.
            value.close();
        }
    }
}
