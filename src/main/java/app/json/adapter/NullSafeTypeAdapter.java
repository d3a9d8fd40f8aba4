/*
 * Wraps another type adapter so that JSON nulls are handled here and never reach the delegate.
 * Every non-null value, whether read or written, goes straight to the wrapped adapter.
 */
package app.json.adapter;

import json.JsonReader;
import json.JsonWriter;
import json.TypeAdapter;

public final class NullSafeTypeAdapter extends TypeAdapter {
    private final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        // Peeking does not consume the token, so when the token is not null the delegate still
        // reads the whole value from its start.
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            return jsonReader.nextNull();
        }
        return this.delegate.fromJson(jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) {
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.toJson(jsonWriter, obj);
        }
    }

    @Override
    public String toString() {
        return this.delegate + ".nullSafe()";
    }
}
