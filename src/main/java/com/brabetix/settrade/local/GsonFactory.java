/*
 * Builds one shared, lenient Gson that writes null fields and reads boxed Double, Float, Long and
 * Integer values through deserializers that log an unreadable value and yield null instead of
 * failing the whole parse. getGson creates it on the first call and returns that same instance
 * afterwards.
 */
package com.brabetix.settrade.local;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class GsonFactory {

	private static Gson gson;

	public static Gson getGson() {
		if (gson == null) {
			gson = buildGson();
		}
		return gson;
	}

	/**
	 * The adapters are registered for the boxed classes only, so fields declared as primitive
	 * double, float, long or int are read by Gson's built-in adapters and get no such fallback.
	 */
	private static Gson buildGson() {
		return new GsonBuilder().setLenient().serializeNulls()
				// Number deserializers that log and return null for values they cannot read
				.registerTypeAdapter(Double.class, doubleAdapter())
				.registerTypeAdapter(Float.class, floatAdapter())
				.registerTypeAdapter(Long.class, longAdapter())
				.registerTypeAdapter(Integer.class, integerAdapter())
				.create();
	}

	private static JsonDeserializer doubleAdapter() {
		return new JsonDeserializer<Double>() {
			@Override
			public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
				try {
					// An element with no numeric value, such as an object, makes getAsDouble throw
					// UnsupportedOperationException, and an empty or non-numeric string throws
					// NumberFormatException. That is logged and the field becomes null, so the rest
					// of the parse goes on.
					return json.getAsDouble();
				} catch (UnsupportedOperationException | NumberFormatException e) {
					Log.e("Deserialize json fail", String.valueOf(e), e);
					return null;
				}
			}
		};
	}

	/**
	 * Same fallback as the Double deserializer: whatever getAsFloat cannot read is logged and
	 * becomes null.
	 */
	private static JsonDeserializer floatAdapter() {
		return new JsonDeserializer<Float>() {
			@Override
			public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
				try {
					return json.getAsFloat();
				} catch (UnsupportedOperationException | NumberFormatException e) {
					Log.e("Deserialize json fail", String.valueOf(e), e);
					return null;
				}
			}
		};
	}

	/**
	 * A quoted string such as "1.5" goes through Long parsing and ends as null, while a bare JSON
	 * number with a fraction is narrowed to a whole value instead.
	 */
	private static JsonDeserializer longAdapter() {
		return new JsonDeserializer<Long>() {
			@Override
			public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
				try {
					return json.getAsLong();
				} catch (UnsupportedOperationException | NumberFormatException e) {
					Log.e("Deserialize json fail", String.valueOf(e), e);
					return null;
				}
			}
		};
	}

	private static JsonDeserializer integerAdapter() {
		return new JsonDeserializer<Integer>() {
			@Override
			public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
				try {
					return json.getAsInt();
				} catch (UnsupportedOperationException | NumberFormatException e) {
					Log.e("Deserialize json fail", String.valueOf(e), e);
					return null;
				}
			}
		};
	}
}
