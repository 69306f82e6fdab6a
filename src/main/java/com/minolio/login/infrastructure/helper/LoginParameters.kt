/*
 * A string-keyed map of mixed values with typed getters. Each getter returns the caller's default
 * when the key is missing, maps to null, or holds a value of another type.
 */
package com.minolio.login.infrastructure.helper

import androidx.annotation.Keep
import androidx.collection.SimpleArrayMap

class LoginParameters : SimpleArrayMap<String, Any>() {

	@Keep
	companion object {

		fun create(): LoginParameters {
			return LoginParameters()
		}
	}

	fun getBoolean(key: String): Boolean {
		return this.getBoolean(key, false)
	}

	fun getBoolean(key: String, def: Boolean): Boolean {

		val `val` = this[key]
			?: return def

		// This getter catches any Exception, not only ClassCastException, so any failed cast also
		// yields def.
		return try {
			`val` as Boolean
		}
		catch (e: Exception) {
			def
		}
	}

	fun getInt(key: String?, def: Int): Int {
		if (key == null) {
			return def
		}
		val `val` = this[key]
			?: return def

		// The cast does not widen numbers: a stored 5L read with getInt(key, 0) throws
		// ClassCastException, which is caught, so the call returns 0.
		return try {
			`val` as Int
		}
		catch (e: ClassCastException) {
			def
		}
	}

	fun getLong(key: String, def: Long): Long {

		val `val` = this[key]
			?: return def

		return try {
			`val` as Long
		}
		catch (e: ClassCastException) {
			def
		}
	}

	fun getObject(key: String): Any? {

		return this[key]
	}

	/**
	 * Missing or non-String values give the empty string.
	 */
	fun getString(key: String): String {
		return this.getString(key, "")
	}

	fun getString(key: String, def: String): String {

		val `val` = this[key]
			?: return def

		return try {
			`val` as String
		}
		catch (e: ClassCastException) {
			def
		}
	}
}
