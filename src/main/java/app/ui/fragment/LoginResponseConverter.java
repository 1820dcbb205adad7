/*
 * Turns an HTTP response body into a LoginResponse. Only the Reader overload yields a value: it
 * parses the JSON with a new Gson, and LoginResponseType supplies the full target type. The
 * String, byte array and InputStream overloads return null for any non-null input. A null argument
 * to any overload ends in an exception.
 */
package app.ui.fragment;

import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.ResponseDeserializable;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.io.Reader;

public final class LoginResponseConverter implements ResponseDeserializable {
    @Override
    public Object deserialize(String content) {
        if (content != null) {
            return null;
        }
        Intrinsics.checkNotNullParameter(content, "content");
        throw null;
    }

    @Override
    public Object deserialize(byte[] bytes) {
        if (bytes != null) {
            return null;
        }
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        throw null;
    }

    @Override
    public Object deserialize(InputStream inputStream) {
        if (inputStream != null) {
            return null;
        }
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        throw null;
    }

    @Override
    public Object deserialize(Response response) {
        if (response != null) {
            // No response handling is written here; the interface's default implementation does
            // it.
            return ResponseDeserializable.DefaultImpls.deserialize(this, response);
        }
        Intrinsics.checkNotNullParameter(response, "response");
        throw null;
    }

    @Override
    public Object deserialize(Reader reader) {
        if (reader != null) {
            // Parse the body with Gson into the response type
            return new Gson().fromJson(reader, new LoginResponseType().getType());
        }
        Intrinsics.checkNotNullParameter(reader, "reader");
        throw null;
    }
}
