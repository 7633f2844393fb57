/*
 * Stand-in for MMKV (com.tencent:mmkv, not served here): the key-value store that keeps the app's
 * login state and flags. Values live in one SharedPreferences file of the app, each kept as
 * MMKV's own untyped bytes (varint numbers and booleans, length-prefixed strings and Parcelable
 * bytes) in Base64, so a value read back under another type gives what MMKV would give.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

public class MMKV {
    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences mStore;

    private MMKV(SharedPreferences store) {
        mStore = store;
    }

    /** Sets MMKV up for the app; returns its root directory. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
        return new File(sContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public boolean encode(String key, boolean value) {
        return write(key, varint(value ? 1 : 0));
    }

    public boolean encode(String key, int value) {
        return write(key, varint(value));
    }

    public boolean encode(String key, long value) {
        return write(key, varint(value));
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) {
            remove(key);
            return true;
        }
        return write(key, lengthPrefixed(value.getBytes(StandardCharsets.UTF_8)));
    }

    /** The value is marshalled through a Parcel; a null value removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            remove(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return write(key, lengthPrefixed(parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Reader reader = read(key);
        if (reader == null) {
            return defaultValue;
        }
        long value = reader.varint();
        return reader.ok ? value != 0 : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return (int) decodeLong(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        Reader reader = read(key);
        if (reader == null) {
            return defaultValue;
        }
        long value = reader.varint();
        return reader.ok ? value : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Reader reader = read(key);
        byte[] bytes = reader == null ? null : reader.lengthPrefixed();
        return bytes == null ? defaultValue : new String(bytes, StandardCharsets.UTF_8);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        Reader reader = read(key);
        byte[] bytes = reader == null ? null : reader.lengthPrefixed();
        if (bytes == null) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public MMKV remove(String key) {
        mStore.edit().remove(key).apply();
        return this;
    }

    // SharedPreferences-style members, on the same values.

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    private boolean write(String key, byte[] bytes) {
        mStore.edit().putString(key, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
        return true;
    }

    private Reader read(String key) {
        String stored = mStore.getString(key, null);
        return stored == null ? null : new Reader(Base64.decode(stored, Base64.NO_WRAP));
    }

    /** Base-128 varint; an int is sign-extended to 64 bits first, as MMKV does. */
    private static byte[] varint(long value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
        return out.toByteArray();
    }

    private static byte[] lengthPrefixed(byte[] bytes) {
        byte[] length = varint(bytes.length);
        byte[] result = new byte[length.length + bytes.length];
        System.arraycopy(length, 0, result, 0, length.length);
        System.arraycopy(bytes, 0, result, length.length, bytes.length);
        return result;
    }

    private static final class Reader {
        private final byte[] bytes;
        private int position;
        boolean ok = true;

        Reader(byte[] bytes) {
            this.bytes = bytes;
        }

        long varint() {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (position >= bytes.length) {
                    ok = false;
                    return 0;
                }
                byte b = bytes[position++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            ok = false;
            return 0;
        }

        /** The bytes after a varint length, or null when they don't fit what is stored. */
        byte[] lengthPrefixed() {
            long length = varint();
            if (!ok || length < 0 || length > bytes.length - position) {
                return null;
            }
            byte[] result = new byte[(int) length];
            System.arraycopy(bytes, position, result, 0, result.length);
            position += result.length;
            return result;
        }
    }
}
