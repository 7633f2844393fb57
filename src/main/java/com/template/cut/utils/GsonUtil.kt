/*
 * Wraps one shared Gson instance, created in the companion's init block, in static helpers that
 * turn objects into JSON and JSON into beans, lists and string-keyed maps. It also reads an asset
 * file into one string and wraps JSON in an OkHttp request body. Most helpers return null without
 * converting when the shared instance is null. Only GsonToBean catches parse errors; the other
 * converters let them propagate to the caller.
 */
package com.template.cut.utils

import android.content.Context
import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class GsonUtil private constructor() {

    companion object {

        private val TAG = "GsonUtil->"

        /**
         * Public and mutable. The init block sets it to a new Gson, but assigning null later makes
         * the converters return null.
         */
        var gson: Gson? = null

        /**
         * 将对象转成json字符串
         */
        fun GsonString(`object`: Any?): String? {
            var gsonString: String? = null
            if (gson != null) {
                gsonString = gson!!.toJson(`object`)
            }
            return gsonString
        }

        /**
         * 将json字符串转成对象
         */
        @JvmStatic
        fun <T> GsonToBean(gsonString: String?, cls: Class<T>?): T? {
            var t: T? = null
            try {
                if (gson != null) {
                    // Any exception from parsing, such as malformed JSON or a type mismatch, is
                    // caught below, so callers get null rather than an error.
                    t = gson!!.fromJson<T>(gsonString, cls)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return t
        }

        /**
         * 将json字符串转成list集合
         */
        fun <T> GsonToList(gsonString: String?, cls: Class<T>?): List<T>? {
            var list: MutableList<T>? = null
            if (gson != null) {
                // Builds the runtime type ArrayList<cls> so that Gson creates elements of cls
                // instead of generic maps; for example, cls = Foo gives ArrayList<Foo>.
                val type = `$Gson$Types`.newParameterizedTypeWithOwner(null, ArrayList::class.java, cls)
                list = gson!!.fromJson(gsonString, type) as MutableList<T>?
            }
            return list
        }

        fun <T> GsonToListMaps(gsonString: String?): List<Map<String, T>>? {
            var list: MutableList<Map<String, T>>? = null
            if (gson != null) {
                list = gson!!.fromJson(gsonString,
                    object : TypeToken<MutableList<Map<String, T>>>() {

                    }.type) as MutableList<Map<String, T>>?
            }
            return list
        }

        /**
         * 将json转成Map集合
         */
        fun <T> GsonToMaps(gsonString: String?): Map<String, T>? {
            var map: MutableMap<String, T>? = null
            if (gson != null) {
                // A null input string gives a null result, as Gson.fromJson does for a null
                // String.
                map = gson!!.fromJson(gsonString, object : TypeToken<MutableMap<String, T>>() {

                }.type) as MutableMap<String, T>?
            }
            return map
        }

        fun fileToJson( context:Context,  fileName:String): String {
            val json = StringBuilder()
            try {
                val assetManager: AssetManager = context.assets
                val bf = BufferedReader(
                    InputStreamReader(
                        assetManager.open(fileName)
                    )
                )
                var line: String?
                while ((bf.readLine().also { line = it }) != null) {
                    json.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return json.toString()
        }

        @JvmStatic
        fun jsonToBody( json: String?):RequestBody {
            // A null json throws NullPointerException from the !! rather than giving an empty
            // body.
            return  json!!.toRequestBody(
                "application/json;charset=UTF-8".toMediaTypeOrNull())
        }

        /**
         * Runs once when the companion is first accessed, after gson is declared null, so the
         * shared instance exists before any helper runs.
         */
        init {
            if (gson == null) {
                gson = Gson()
            }
        }
    }

    /**
     * 将json字符串转成list集合
     */
    fun <T> jsonToList(gsonString: String?, cls: Class<T>?): List<T> {
        val gson = Gson()
        val list: MutableList<T> = mutableListOf()
        // Parses to a tree first. asJsonArray throws IllegalStateException when the top-level
        // value is not an array, and each element is then converted on its own with a fresh local
        // Gson rather than the shared one.
        val jsonElement: JsonElement = JsonParser().parse(gsonString)
        val jsonArray = jsonElement.asJsonArray
        for (element in jsonArray) {
            val t = gson.fromJson(element, cls)
            list.add(t)
        }
        return list
    }
}
