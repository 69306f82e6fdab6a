/*
 * Captures JsonObject as a Gson type so fromJson returns a JsonObject.
 */
package com.admin.feature.component.inputchip

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal class JsonObjectTypeToken : TypeToken<JsonObject>()
