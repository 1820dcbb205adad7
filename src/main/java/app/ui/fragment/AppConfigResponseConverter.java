package app.ui.fragment;

import b.u.ea;

import d.d.a.a.b.v;
import d.d.a.a.b.w;

import e.d.b.g_2;

import java.io.InputStream;
import java.io.Reader;

/**
 * Only the Reader overload produces an object; the string, byte array and stream overloads always
 * return null.
 */
public final class AppConfigResponseConverter implements w {
    @Override
    public Object a(String str) {
        // Every overload turns null input into a NullPointerException.
        if (str != null) {
            return null;
        }
        g_2.a("content");
        throw null;
    }

    @Override
    public Object a(byte[] bArr) {
        if (bArr != null) {
            return null;
        }
        g_2.a("bytes");
        throw null;
    }

    @Override
    public Object a(InputStream inputStream) {
        if (inputStream != null) {
            return null;
        }
        g_2.a("inputStream");
        throw null;
    }

    @Override
    public Object a(v response) {
        if (response != null) {
            return ea.a(this, response);
        }
        g_2.a("response");
        throw null;
    }

    @Override
    public Object a(Reader reader) {
        if (reader != null) {
            // Parse the body with Gson into the response type
            return new d.e.b.i().a(reader, new AppConfigResponseType().b);
        }
        g_2.a("reader");
        throw null;
    }
}
