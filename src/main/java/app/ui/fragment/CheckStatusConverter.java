package app.ui.fragment;

import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.ResponseDeserializable;

import com.google.gson.Gson;

import e.d.b.g_2;

import java.io.InputStream;
import java.io.Reader;

/**
 * Only the Reader overload produces an object; the string, byte array and stream overloads always
 * return null.
 */
public final class CheckStatusConverter implements ResponseDeserializable {
    @Override
    public Object deserialize(String str) {
        // Every overload turns null input into a NullPointerException.
        if (str != null) {
            return null;
        }
        g_2.a("content");
        throw null;
    }

    @Override
    public Object deserialize(byte[] bArr) {
        if (bArr != null) {
            return null;
        }
        g_2.a("bytes");
        throw null;
    }

    @Override
    public Object deserialize(InputStream inputStream) {
        if (inputStream != null) {
            return null;
        }
        g_2.a("inputStream");
        throw null;
    }

    @Override
    public Object deserialize(Response response) {
        if (response != null) {
            return ResponseDeserializable.DefaultImpls.deserialize(this, response);
        }
        g_2.a("response");
        throw null;
    }

    @Override
    public Object deserialize(Reader reader) {
        if (reader != null) {
            // Parse the body with Gson into the response type
            return new Gson().fromJson(reader, new CheckStatusType().getType());
        }
        g_2.a("reader");
        throw null;
    }
}
