/*
 * Kotlin extensions on MMKV that rename its decode and encode calls for Parcelable objects and Int
 * values, some of them under more than one name.
 */
package com.template.cut.ui.activity

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * The app's own shorthands on MMKV: objects are stored as Parcelables, numbers as Ints.
 * An object that was never stored reads back as defaultValue (null unless given).
 */
fun <T : Parcelable> MMKV.getObject(key: String, tClass: Class<T>, defaultValue: T? = null): T? =
    decodeParcelable(key, tClass, defaultValue)

/**
 * The same read as getObject with no default, so a missing key gives null. decode below is
 * identical.
 */
fun <T : Parcelable> MMKV.getParcelable(key: String, tClass: Class<T>): T? = decodeParcelable(key, tClass)

fun <T : Parcelable> MMKV.decode(key: String, tClass: Class<T>): T? = decodeParcelable(key, tClass)

/** A null value removes the key. */
fun MMKV.putObject(key: String, value: Parcelable?) = encode(key, value)

fun MMKV.put(key: String, value: Int) = encode(key, value)

/** 0 when nothing is stored. */
fun MMKV.getValue(key: String): Int = decodeInt(key)

/**
 * Identical to getValue.
 */
fun MMKV.getInt(key: String): Int = decodeInt(key)

/**
 * defaultValue is returned only for an absent key; a stored 0 reads back as 0.
 */
fun MMKV.getIntOrDefault(key: String, defaultValue: Int): Int = decodeInt(key, defaultValue)
