// Stand-in for the Selverel MFE hair-colouring SDK's common utilities (haircoloringmfecommon), which
// no registry serves: named debug values gathered while rendering one frame, the simple ones
// (summary) apart from the detailed ones.
package com.selverel.haircoloringmfecommon.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class MFEDebugInfo {
    @NonNull private final String name;
    private final LinkedHashMap<String, Object> simpleInfo = new LinkedHashMap<>();
    private final LinkedHashMap<String, Object> detailedInfo = new LinkedHashMap<>();

    public MFEDebugInfo(@NonNull String name) {
        this.name = name;
    }

    public synchronized void addSimpleDebugInfo(@NonNull String key, @Nullable Object value) {
        simpleInfo.put(key, value);
    }

    public synchronized void addDetailedDebugInfo(@NonNull String key, @Nullable Object value) {
        detailedInfo.put(key, value);
    }

    @NonNull
    @Override
    public synchronized String toString() {
        StringBuilder text = new StringBuilder(name).append(':');
        for (Map.Entry<String, Object> entry : simpleInfo.entrySet()) {
            text.append("\n  ").append(entry.getKey()).append(" = ").append(entry.getValue());
        }
        for (Map.Entry<String, Object> entry : detailedInfo.entrySet()) {
            text.append("\n    ").append(entry.getKey()).append(" = ").append(entry.getValue());
        }
        return text.toString();
    }
}
